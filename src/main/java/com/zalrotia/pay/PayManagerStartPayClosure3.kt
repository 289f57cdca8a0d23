/*
 * Handles the pre-pay response. A null result reports failure CODE_1005. A successFlag of exactly
 * 1 reports a successful result with the trade number at once. Any other flag marks the payment as
 * in progress and hands the result to PayManager.awakenPay.
 */
package com.zalrotia.pay

import com.xy.xframework.base.XBaseActivity

/**
 * 支付预 返回结果
 */
class PayManagerStartPayClosure3(
    private val payListener: PayManagerStartPayPayListenerClosure,
    private val webViewUuid: String?,
    private val payActivity: XBaseActivity<*, *>,
    private val params: PayParams
) : suspend (PrePayResult?) -> Unit {

    override suspend operator fun invoke(result: PrePayResult?) {
        if (result == null) {
            payListener.payFail(
                webViewUuid,
                null,
                ErrorCode.CODE_1005.CODE,
                ErrorCode.CODE_1005.MSG
            )
        } else {
            // For example, a flag of 0 or null goes on to awaken payment; only 1 skips it.
            if (result.successFlag == null || result.successFlag != 1) {
                payListener.paying(webViewUuid)
                PayManager.awakenPay(
                    payActivity,
                    webViewUuid,
                    params,
                    result,
                    payListener
                )
            } else {
                payListener.payResult(
                    webViewUuid,
                    true,
                    result.outTradeNo
                )
            }
        }
    }

}
