/*
 * Supplies the failure callback for the withdrawal-apply check request as one shared function
 * object.
 */
package com.zalrotia.hlvideo.ui.rmb

import com.zalrotia.common.network.ResponseThrowable

//提交提现申请-检查接口-失败回调
object WithdrawalViewModelSubmitWithdrawalApplyCheckClosure: (ResponseThrowable) -> Unit {
    override fun invoke(error: ResponseThrowable) {
    }

}
