/*
 * Button callback for PauseDramaPlayDialog: clears showingDialog, logs, then restarts playback.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.util.Log

/**
 * 继续播放回调
 */
class ResumePlayCallback(private val activity: DramaDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showingDialog = false
        Log.d(activity.TAG, "onVideoPlayPause5 setBtnCallBack1 startPlay")
        activity.startPlay()
    }
}
