/*
 * Holds one withdrawal entry's remark, amount, status and time as nullable strings.
 */
package com.zalrotia.hlvideo.bean

/**
 * 提现记录
 */
class WithdrawalRecord {

    var remark: String? = null
    var withdrawalAmount: String? = null
    var withdrawalStatus: String? = null
    var withdrawalTime: String? = null
}
