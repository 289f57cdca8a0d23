/*
 * Pay listener for starting payment that first runs the base handling. When the activity closes it
 * cancels and clears PayManager's shared mJob, on success it asks PayManager to check the result,
 * and it runs the optional clickKeFuButton callback.
 */
package com.zalrotia.pay

import com.xy.xframework.base.XBaseActivity

/**
 *  开始支付的回调  XApp内部使用
 *
 */
class PayManagerStartPayPayListenerClosure(activity: XBaseActivity<*, *>) : IPayListener(activity) {

    override fun activityClose(webViewUuid: String?) {
        super.activityClose(webViewUuid)
        PayManager.mJob?.cancel()
        PayManager.mJob = null
    }

    override fun paySuccess(webViewUuid: String?, tradeNo: String?) {
        super.paySuccess(webViewUuid, tradeNo)
        PayManager.checkPayResult(webViewUuid, tradeNo, this)
    }

    override fun goToService() {
        super.goToService()
        PayManager.clickKeFuButton?.invoke()
    }
}
