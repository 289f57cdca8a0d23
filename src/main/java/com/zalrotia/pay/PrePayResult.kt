/*
 * Pre-pay response holding the trade number, the pre-pay parameters and flags; a successFlag of 1
 * means already paid, otherwise payment still has to be awakened.
 */
package com.zalrotia.pay

/**
 *预支付结果
 */

class PrePayResult {
    var successFlag: Int? = 0  //成功预支付时0,已经支付为1
    var outTradeNo: String? = null
    var prePayStr: String? = null  // 预支付参数
    var httpExeFlag: Int? = 0  // 是否走http
    var httpReferer: String? = null// 预支付参数： http referer

    override fun toString(): String {
        return "outTradeNo = $outTradeNo" + " , prePayStr = $prePayStr" + " ，successFlag = $successFlag" + " , httpReferer = $httpReferer"
    }
}
