/*
 * Stores a successful withdrawal-apply check result in the view model, then hands it to the
 * optional checkCallBack.
 */
package com.zalrotia.hlvideo.ui.rmb

import com.zalrotia.hlvideo.bean.WithdrawalApplyCheckBean

//提交提现申请-检查接口-成功回调
class WithdrawalViewModelSubmitWithdrawalApplyCheckClosure2(val moneyType: String, val viewModel: WithdrawalViewModel, val checkCallBack: ((WithdrawalApplyCheckBean) -> Unit)?) : suspend (WithdrawalApplyCheckBean) -> Unit {
    override suspend fun invoke(data: WithdrawalApplyCheckBean) {
        // Only moneyType "2" writes the Red check field; any other value writes the Coin field.
        if (moneyType == "2") viewModel.mWithdrawalRedCheckBean.value = data
        else viewModel.mWithdrawalCoinCheckBean.value = data
        checkCallBack?.invoke(data)
    }
}
