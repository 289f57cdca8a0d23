/*
 * Parameters for creating a pre-pay order; every field is nullable and has a zero-like default.
 */
package com.zalrotia.pay

/**
 * 调起支付预创建订单的参数
 */
class PayParams {
    var payType: Int? = 0
    var businessType: Int? = 0 // 订单透传，回调通知成功后会透传给App
    var amount: String? = "0"
    var bizParams: String? = null

    /**
     * 下面三个字段可以不传，可以为0
     */
    var productId: String? = "0"
    var productNum: Int? = 0
    var autoRenewFlag: Int? = 0 // 1微信连续包月
}
