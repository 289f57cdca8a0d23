/*
 * Callback a host registers to receive reported exceptions with a tag.
 */
package com.xy.rcdc.exception

import androidx.annotation.Keep

@Keep
interface CatchExceptionListener {
    fun throwException(exception_tag: String, exceptionReason: Throwable? = null)
}
