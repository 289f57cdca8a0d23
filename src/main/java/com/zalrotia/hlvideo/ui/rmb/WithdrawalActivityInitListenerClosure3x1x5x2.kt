/*
 * Shows tipsLayout in the red dialog, and does nothing while redDialog or its binding is null.
 */
package com.zalrotia.hlvideo.ui.rmb

import android.view.View

//显示提示弹窗中的 e 视图
class WithdrawalActivityInitListenerClosure3x1x5x2(
	private val activity: WithdrawalActivity
) : (() -> Unit) {
	override fun invoke() {
		activity.redDialog?.binding?.tipsLayout?.visibility = View.VISIBLE
	}
}
