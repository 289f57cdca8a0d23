/*
 * Returns a new SimpleDateFormat on each call, for a date and time to the millisecond written as
 * digits only.
 */
package com.zalrotia.common.util

import java.text.SimpleDateFormat

object TimeUtilDEFAULTFORMATMSNOSEPClosure2 : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyyMMddHHmmssSSS")
    }
}
