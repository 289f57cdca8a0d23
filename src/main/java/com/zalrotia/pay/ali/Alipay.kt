/*
 * Wraps the Alipay SDK's authorization and payment tasks so that callers get their results through
 * listener callbacks. Each entry point first rejects empty input on the caller's thread. It then
 * launches an IO coroutine, tells the listener the platform is being woken, and runs the blocking
 * SDK call. The SDK's resultStatus string is mapped onto success, cancel or failure callbacks. A
 * successful authorization is handed to PayManager.alipayUserAuth instead of being reported
 * directly.
 */
package com.zalrotia.pay.ali

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.zalrotia.pay.ErrorCode
import com.zalrotia.pay.IAuthListener
import com.zalrotia.pay.IPayListener
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PrePayResult
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.bean.AuthResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Has no fields, and each call creates its own coroutine scope and SDK task, so one instance can
 * serve repeated calls.
 */
class Alipay {
    // 发起支付宝授权
    fun startAuth(
        activity: FragmentActivity,
        authInfo: String?,
        webViewUuid: String? = null,
        trackData: String? = null,
        authListener: IAuthListener?
    ) {
        // A null or empty authInfo fails at once without launching anything. The result still
        // carries webViewUuid and trackData so the caller can match it to its request.
        if (authInfo.isNullOrEmpty()) {
            authListener?.authFail(
                AuthResult().also {
                    it.authMsg = "authInfo is null"
                    it.webViewUuid = webViewUuid
                    it.trackData = trackData
                })
            return
        }

        // authV2 blocks until the user finishes in the Alipay flow, so it runs on the IO
        // dispatcher, and the listener calls below also run on that IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            authListener?.awakenPlat(2, webViewUuid, true, trackData)
            val authTask = AuthTask(activity)
            // resultStatus, which is matched below, is read from the SDK's raw result held by
            // AuthResult.
            val authResult = AuthResult(authTask.authV2(authInfo, true), webViewUuid)
            authResult.authType = "2"
            authResult.trackData = trackData
            // Status 9000 goes to PayManager along with the listener, which then handles
            // reporting, and 6001 is a cancel. Statuses 6002, 4000 and any others fail with
            // authMsg naming the status, e.g. "authStatus is 4000".
            when (authResult.resultStatus) {
                "9000" -> {
                    debugLog("aliAuth : resultStatus = 9000 [授权成功]", "XPay")
                    PayManager.alipayUserAuth(authResult, authListener)
                }
                "6001" -> {
                    debugLog("aliAuth : resultStatus = 6001 [用户取消]", "XPay")
                    authListener?.authCancel(authResult)
                }
                "6002" -> {
                    debugLog("aliAuth : resultStatus = 6002 [网络连接出错]", "XPay")
                    authResult.apply {
                        authMsg = "authStatus is 6002"
                    }
                    authListener?.authFail(authResult)
                }
                "4000" -> {
                    debugLog("aliAuth : resultStatus = 4000 [系统异常]", "XPay")
                    authResult.apply {
                        authMsg = "authStatus is 4000"
                    }
                    authListener?.authFail(authResult)
                }
                else -> {
                    debugLog("aliPay : resultStatus = ${authResult.resultStatus} [其他错误]", "XPay")
                    authResult.apply {
                        authMsg = "authStatus is ${authResult.resultStatus}"
                    }
                    authListener?.authFail(authResult)
                }
            }
        }
    }

    /**
     * 调用支付宝支付
     * @param activity 需要传递一个activity
     * @param webViewUuid 原生回传的webview标识
     * @param prePayResult 支付参数
     * @param payListener 支付结果回调
     */
    fun startPay(
        activity: FragmentActivity,
        webViewUuid: String? = null,
        prePayResult: PrePayResult,
        payListener: IPayListener?
    ) {
        // A missing order string fails at once with ErrorCode.CODE_1001, still passing back
        // outTradeNo.
        if (prePayResult.prePayStr.isNullOrEmpty()) {
            val errorCode = ErrorCode.CODE_1001
            payListener?.payFail(webViewUuid, prePayResult.outTradeNo, errorCode.CODE, errorCode.MSG)
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val alipay = PayTask(activity)
            // Fires after PayTask is built but before payV2 blocks waiting for the user.
            payListener?.awakenPlat(2, webViewUuid, true)
            // 调用支付接口
            val aliPayResult = alipay.payV2(prePayResult.prePayStr, true)
            debugLog("aliPay : aliPayResult = $aliPayResult", "XPay")
            // resultStatus is parsed from the SDK's result and compared as a string, not a number.
            val payResult = PayResult(aliPayResult)
            debugLog("aliPay : result = $payResult", "XPay")
            when (payResult.resultStatus) {
                "9000" -> {
                    debugLog("aliPay : resultStatus = 9000 [支付成功]", "XPay")
                    payListener?.paySuccess(webViewUuid, prePayResult.outTradeNo)
                }
                "8000" -> {
                    // Status 8000 only logs, so this call makes no further listener callback.
                    debugLog("aliPay : resultStatus = 8000 [正在处理结果中]", "XPay")
                }
                "6001" -> {
                    debugLog("aliPay : resultStatus = 6001 [取消支付]")
                    // The cancel and fail callbacks send PayResult as JSON, or an empty string if
                    // serialization returns null.
                    payListener?.onPayCancel(
                        webViewUuid,
                        prePayResult.outTradeNo,
                        "6001",
                        payResult.toJsonString() ?: ""
                    )
                }
                "6002" -> {
                    debugLog("aliPay : resultStatus = 6002 [网络连接出错]")
                    payListener?.payFail(
                        webViewUuid,
                        prePayResult.outTradeNo,
                        "6002",
                        payResult.toJsonString() ?: ""
                    )
                }
                else -> {
                    debugLog("aliPay : resultStatus = ${payResult.resultStatus} [其他错误]")
                    // Any other status is passed on unchanged as the error code.
                    payListener?.payFail(
                        webViewUuid,
                        prePayResult.outTradeNo,
                        payResult.resultStatus, payResult.toJsonString() ?: ""
                    )
                }
            }
        }
    }
}
