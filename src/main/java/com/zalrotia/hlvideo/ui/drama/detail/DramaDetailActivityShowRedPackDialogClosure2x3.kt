/*
 * Handles the red-pack dialog's boolean result. True logs a reward click for the current drama;
 * false resumes playback, but only if the dialog had paused it.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.util.TrackUtil

class DramaDetailActivityShowRedPackDialogClosure2x3(
    private val activity: DramaDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            TrackUtil.rewardDialogClick(
                activity.mDramaBean?.id.toString(),
                activity.mDramaBean?.title,
                activity.mDramaBean?.sourceType,
                "短剧"
            )
        } else {
            if (activity.redPackDialogPause) { // 红包弹窗暂停过则恢复播放
                // Cleared before startPlay, so a repeated false result does not restart playback
                // twice.
                activity.redPackDialogPause = false
                activity.startPlay()
            }
        }
    }
}
