/*
 * Handles the simple pre-pay response, always passing null as the web view UUID. A null result
 * fails with CODE_1005, a successFlag of 1 reports success with outTradeNo, and anything else goes
 * to awakenPay.
 */
package com.zalrotia.pay

import com.xy.xframework.base.XBaseActivity

class PayManagerStartSimplePayClosure3(
    private val payListener: PayManagerStartSimplePayPayListenerClosure,
    private val payActivity: XBaseActivity<*, *>,
    private val params: PayParams) : suspend (PrePayResult?) -> Unit {

    override suspend operator fun invoke(result: PrePayResult?) {
        if (result == null) {
            payListener.payFail(null, null, ErrorCode.CODE_1005.CODE, ErrorCode.CODE_1005.MSG)
        } else {
            // A null flag counts as not yet paid, so it also goes to awakenPay.
            if (result.successFlag == null || result.successFlag != 1) {
                payListener.paying(null)
                PayManager.awakenPay(
                    payActivity,
                    null,
                    params,
                    result,
                    payListener
                )
            } else {
                payListener.payResult(
                    null,
                    true,
                    result.outTradeNo
                )
            }
        }
    }
}
