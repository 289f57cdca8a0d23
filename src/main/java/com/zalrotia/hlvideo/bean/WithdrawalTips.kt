/*
 * Carries six nullable strings: a title, body content, button text, and current, target and
 * difference amounts.
 */
package com.zalrotia.hlvideo.bean

/**
 * 提现多少天限额
 */
class WithdrawalTips {

    var buttonContent: String? = null
    var content: String? = null
    var diffAmount: String? = null
    var nowAmount: String? = null
    var targetAmount: String? = null
    var topTitle: String? = null
}
