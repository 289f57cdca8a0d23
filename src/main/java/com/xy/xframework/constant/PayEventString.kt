/*
 * Holds the string keys for the payment state event and the payment auth event.
 */
package com.xy.xframework.constant

object PayEventString {
    /**
     * 支付结果返回
     */
    const val PAY_STATE_LIVE_DATA = "PayStateLiveData"

    /**
     * 支付授权成功
     */
    const val PAY_AUTH_LIVE_DATA = "PayAuthLiveData"
}
