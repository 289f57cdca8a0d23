/*
 * Returns a new SimpleDateFormat on each call, for a dash-separated year, month and day only.
 */
package com.zalrotia.common.util

import java.text.SimpleDateFormat

object TimeUtilFORMATDAYClosure2 : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd")
    }
}
