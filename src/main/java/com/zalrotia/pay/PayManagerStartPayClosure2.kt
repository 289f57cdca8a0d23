/*
 * Reports a failed start-payment request to the pay listener as error CODE_1004, passing the web
 * view UUID and the thrown network error along.
 */
package com.zalrotia.pay

import com.xy.network.XResponseThrowable

/**
 * 开始调起支付 请求异常
 */
class PayManagerStartPayClosure2(
    private val payListener: PayManagerStartPayPayListenerClosure,
    private val webViewUuid: String?
) : Function1<XResponseThrowable, Unit> {
    override fun invoke(it: XResponseThrowable) {
        payListener.payError(
            webViewUuid,
            null,
            ErrorCode.CODE_1004.CODE,
            ErrorCode.CODE_1004.MSG,
            it
        )
    }
}
