/*
 * Supplies the failure callback for submitting a withdrawal apply, passing the error's msg to
 * MessageUtil.show.
 */
package com.zalrotia.hlvideo.ui.rmb

import com.zalrotia.common.network.ResponseThrowable

import f.k.a.ToastHelper as MessageUtil

//提交提现申请回调
object WithdrawalViewModelSubmitWithdrawalApplyClosure: (ResponseThrowable) -> Unit {
    override fun invoke(error: ResponseThrowable) {
        MessageUtil.show(error.msg)
    }

}
