/*
 * Holds one optional listener; every reported exception is printed and, if a listener is set,
 * forwarded to it tagged RECALL.
 */
package com.xy.rcdc.exception

import androidx.annotation.Keep

@Keep
object CatchExceptionManager {

    private var mCatchExceptionListener : CatchExceptionListener? = null

    /**
     * A later call replaces the earlier listener.
     */
    fun setCatchExceptionListener(catchExceptionListener: CatchExceptionListener) {
        mCatchExceptionListener = catchExceptionListener
    }

    fun throwException(exception_reason: Throwable) {
        exception_reason.printStackTrace()
        mCatchExceptionListener?.throwException("RECALL", exception_reason)
    }
}
