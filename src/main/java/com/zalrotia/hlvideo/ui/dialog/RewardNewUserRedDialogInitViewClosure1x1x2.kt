/*
 * Stops and clears the dialog's countdown, starts the step "1" reward ad, logs the click and marks
 * that an ad was requested.
 */
package com.zalrotia.hlvideo.ui.dialog

import com.zalrotia.common.util.TrackUtil

/**
 * 领取回调：停止倒计时并播放激励视频广告
 */
class RewardNewUserRedDialogInitViewClosure1x1x2(private val dialog: RewardNewUserRedDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.timeDownJob?.cancel()
        dialog.timeDownJob = null
        dialog.playRewardAd("1")
        TrackUtil.newClickMoney("1", "领取100元--激励视频广告")
        dialog.requestRewardAd = true
    }
}
