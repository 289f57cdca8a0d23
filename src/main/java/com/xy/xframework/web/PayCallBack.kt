/*
 * Listener interface, kept by @Keep from code shrinking, for success, coded error, cancel and a
 * coded callback.
 */
package com.xy.xframework.web

import androidx.annotation.Keep

@Keep
interface PayCallBack {
    fun onPaySuccess()
    fun onPayError(errorCode: Int, message: String?)
    fun onPayCancel()
    fun onPayCallBack(code: Int, message: String?)
}
