/*
 * Result callback for the pause interstitial: ignores the Boolean result, clears showingDialog,
 * logs and restarts playback.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.util.Log

/**
 * 暂停广告-继续播放回调
 */
class PauseAdResumeCallback(private val activity: DramaDetailActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.showingDialog = false
        Log.d(activity.TAG, "onVideoPlayPause5 setBtnCallBack2 startPlay")
        activity.startPlay()
    }
}
