/*
 * Wraps each `PayManager.apiService` call for prepay, payment status, error reporting and Alipay
 * or WeChat auth in a suspend lambda. Every method returns the lambda without calling the service,
 * so no request is sent until a caller invokes the lambda inside a coroutine.
 */
package com.zalrotia.pay

import com.alibaba.fastjson.JSONObject
import com.xy.common.ext.toJsonObject
import com.xy.network.XResponse

object RequestPay {

    fun prePay(params: PayParams): suspend () -> XResponse<PrePayResult> {
        return { PayManager.apiService.prePay(params.toJsonObject()) }
    }

    fun payResult(outTradeNo: String): suspend () -> XResponse<Boolean> {
        // The map is built once, when `payResult` is called, and captured by the lambda, so
        // invoking the lambda again resends the same `outTradeNo`.
        val map = HashMap<String, String>()
        map["outTradeNo"] = outTradeNo
        return { PayManager.apiService.payResult(map) }
    }

    fun payErrorNotify(payErrorResult: JSONObject): suspend () -> XResponse<String> {
        return { PayManager.apiService.payErrorNotify(payErrorResult) }
    }

    fun authAliLogin(authCode: String): suspend () -> XResponse<Boolean> {
        return { PayManager.apiService.authAliLogin(authCode) }
    }

    fun alipayUserAuth(result: JSONObject): suspend () -> XResponse<String> {
        return { PayManager.apiService.alipayUserAuth(result) }
    }

    fun wechatUserAuth(result: JSONObject): suspend () -> XResponse<String> {
        return { PayManager.apiService.wechatUserAuth(result) }
    }
}
