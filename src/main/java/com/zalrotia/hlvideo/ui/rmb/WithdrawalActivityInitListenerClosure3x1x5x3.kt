package com.zalrotia.hlvideo.ui.rmb

import android.view.View
import com.zalrotia.common.util.DynamicDataListUtils

//重新校验提现申请并刷新提示弹窗
class WithdrawalActivityInitListenerClosure3x1x5x3(
	private val activity: WithdrawalActivity
) : (() -> Unit) {
	override fun invoke() {
		activity.viewModel.submitWithdrawalApplyCheck(activity.mRedConfigMoneyId.toString(), "2", activity.mRedWithdrawalType ?: "1") { bean ->
			activity.redDialog?.changeUIStyle(bean)
			if (DynamicDataListUtils.lastDynamicSize > 0) {
				activity.redDialog?.binding?.e?.visibility = View.INVISIBLE
			} else {
				activity.redDialog?.binding?.e?.visibility = View.VISIBLE
			}
		}
	}
}
