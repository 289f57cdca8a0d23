/*
 * Pairs one nullable ApplyRecordInfo value with a nullable total amount string.
 */
package com.zalrotia.hlvideo.bean

/**
 * 提现记录
 */
class WithdrawalRecordBean {

    var applyDataList: ApplyRecordInfo? = null
    var applyTotalAmount: String? = null

}
