/*
 * Returns a new SimpleDateFormat on each call, for year, month and day digits with no separators.
 */
package com.zalrotia.common.util

import java.text.SimpleDateFormat

object TimeUtilDEFAULTDAYNOSEPClosure2 : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyyMMdd")
    }
}
