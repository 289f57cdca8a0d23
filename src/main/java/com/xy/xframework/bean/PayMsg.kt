/*
 * Carries a payment state, an optional message and a webview id; toString throws if payState was
 * never assigned.
 */
package com.xy.xframework.bean

/**
 * @description 支付结果事件
 */
class PayMsg {
    /*支付结果状态*/
    lateinit var payState: PayState

    /*支付结果返回的消息字段*/
    var msg: Any? = null

    /**
     * webview的唯一标识
     */
    var webViewUuid: String? = null

    override fun toString(): String {
        return "payState = ${payState.desc} , msg = $msg ,webViewUuid = $webViewUuid"
    }

}
