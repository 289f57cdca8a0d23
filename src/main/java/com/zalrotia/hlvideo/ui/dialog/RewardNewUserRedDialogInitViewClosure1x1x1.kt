/*
 * Sets the dialog's countdown label to the remaining time followed by the auto-claim suffix.
 */
package com.zalrotia.hlvideo.ui.dialog

/**
 * 倒计时文本更新回调
 */
class RewardNewUserRedDialogInitViewClosure1x1x1(private val dialog: RewardNewUserRedDialog) : Function1<Long, Unit> {
    override fun invoke(remainingTime: Long) {
        dialog.binding.tvCountDown.text = "${remainingTime}后自动领取"
    }
}
