/*
 * Returns a new SimpleDateFormat on each call, for a dash-separated date and 24-hour time, with
 * milliseconds after a space.
 */
package com.zalrotia.common.util

import java.text.SimpleDateFormat

object TimeUtilDEFAULTFORMATMSClosure2 : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS")
    }
}
