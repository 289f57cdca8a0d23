/*
 * Returns a new SimpleDateFormat on each call, for a date plus hours and minutes, with spaces
 * around the colon and a trailing space.
 */
package com.zalrotia.common.util

import java.text.SimpleDateFormat

object TimeUtilFORMATDAYHMClosure2 : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH : mm ")
    }
}
