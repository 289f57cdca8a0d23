/*
 * Shows the pause interstitial under its placement name and passes PauseAdResumeCallback as the
 * result handler, which clears showingDialog and restarts playback.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.ad.AdManager

/**
 * 暂停广告
 */
class PauseInsertAdAction(private val activity: DramaDetailActivity) : () -> Unit {
    override fun invoke() {
        AdManager.showInsertAd(
            activity,
            "短剧播放详情页暂停--插屏广告",
            onAdResult = PauseAdResumeCallback(activity)
        )
    }
}
