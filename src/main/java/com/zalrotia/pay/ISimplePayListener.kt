/*
 * Payment callback whose defaults for awakening, cancel, error and success only log the uuid. It
 * posts nothing and holds no activity, so there is no loading view to dismiss.
 */
package com.zalrotia.pay

import com.xy.common.ext.debugLog

/**
 * Every member is open with a body, so a subclass may override any subset.
 */
abstract class ISimplePayListener {

    /**
     * 唤起平台(支付宝或者微信)
     */
    open fun awakenPlat(plat: Int, webUuid: String? = null, awakenState: Boolean) {
        "ISimplePayListener uuid = $webUuid, 收到 Auth AWAKEN_PLAT".debugLog("XPay")
    }

    /**
     * 支付取消
     */
    open fun onPayCancel(webUuid: String? = null, tradeNo: String?, errCode: String, errMsg: String) {
        "ISimplePayListener  uuid = $webUuid, 收到 PAY_CANCEL".debugLog("XPay")
    }

    /**
     * 支付失败
     */
    open fun payError(webUuid: String? = null, tradeNo: String? = null, errCode: String? = null, errMsg: String? = null, throwable: Throwable?) {
        "ISimplePayListener uuid = $webUuid, 收到 PayFail".debugLog("XPay")
    }

    /**
     * 支付结果
     */
    open fun paySuccess(webViewUuid: String? = null, tradeNo: String?) {
        "ISimplePayListener uuid = $webViewUuid, 收到 PAY_RESULT".debugLog("XPay")
    }
}
