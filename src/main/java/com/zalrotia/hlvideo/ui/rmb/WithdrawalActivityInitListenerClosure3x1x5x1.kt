/*
 * Makes tipsLayout in the red dialog invisible, keeping its space, whatever Boolean is passed.
 */
package com.zalrotia.hlvideo.ui.rmb

import android.view.View

// 隐藏提示弹窗中的 e 视图
class WithdrawalActivityInitListenerClosure3x1x5x1(
	private val activity: WithdrawalActivity
) : (Boolean) -> Unit {

	override fun invoke(p1: Boolean) {
		activity.redDialog?.binding?.tipsLayout?.visibility = View.INVISIBLE
	}

}
