/*
 * Pay listener that runs the base IPayListener handling for each callback and then forwards most
 * of them to the caller's ISimplePayListener. Closing the activity cancels and clears PayManager's
 * shared mJob, and success starts PayManager.checkPayResult. The two listener types are told
 * apart: the base sees every callback, the caller only the forwarded ones.
 */
package com.zalrotia.pay

import com.xy.xframework.base.XBaseActivity

/**
 * 需要传入支付回调  简单的支付回调的实现类
 *  XApp外部使用
 */
class PayManagerStartSimplePayPayListenerClosure(
    activity: XBaseActivity<*, *>,
    private val simplePlayListener: ISimplePayListener
) : IPayListener(activity) {

    override fun activityClose(webViewUuid: String?) {
        super.activityClose(webViewUuid)
        PayManager.mJob?.cancel()
        PayManager.mJob = null
    }

    /**
     * Not forwarded to the simple listener; the caller's paySuccess is driven from payResult
     * instead.
     */
    override fun paySuccess(webViewUuid: String?, tradeNo: String?) {
        super.paySuccess(webViewUuid, tradeNo)
        PayManager.checkPayResult(webViewUuid, tradeNo, this)
    }

    override fun awakenPlat(plat: Int, webUuid: String?, awakenState: Boolean) {
        super.awakenPlat(plat, webUuid, awakenState)
        simplePlayListener.awakenPlat(plat, webUuid, awakenState)
    }

    /**
     * A plain failure is forwarded as payError with a null throwable, so the simple listener
     * receives both kinds of failure through one method.
     */
    override fun payFail(webUuid: String?, tradeNo: String?, errCode: String?, errMsg: String?) {
        super.payFail(webUuid, tradeNo, errCode, errMsg)
        simplePlayListener.payError(webUuid, tradeNo, errCode, errMsg, null)
    }

    override fun payError(
        webUuid: String?,
        tradeNo: String?,
        errCode: String,
        errMsg: String?,
        throwable: Throwable?
    ) {
        super.payError(webUuid, tradeNo, errCode, errMsg, throwable)
        simplePlayListener.payError(webUuid, tradeNo, errCode, errMsg, throwable)
    }

    override fun onPayCancel(webUuid: String?, tradeNo: String?, errCode: String, errMsg: String) {
        super.onPayCancel(webUuid, tradeNo, errCode, errMsg)
        simplePlayListener.onPayCancel(webUuid, tradeNo, errCode, errMsg)
    }

    /**
     * The result flag is not checked here: every payResult is forwarded as paySuccess with the
     * outer trade number.
     */
    override fun payResult(webUuid: String?, result: Boolean, outTradeNo: String?) {
        super.payResult(webUuid, result, outTradeNo)
        simplePlayListener.paySuccess(webUuid, outTradeNo)
    }

    override fun goToService() {
        super.goToService()
        PayManager.clickKeFuButton?.invoke()
    }
}
