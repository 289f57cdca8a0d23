/*
 * Handles a video pause. After 500 ms, if the activity allows a pause dialog, it pauses playback.
 * When the global config type is "1" it shows a PauseDramaPlayDialog whose button resumes through
 * ResumePlayCallback; any other value goes through the interstitial path via PauseInsertAdAction.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.hlvideo.ui.dialog.PauseDramaPlayDialog
import com.xy.common.ext.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DramaDetailActivityOnVideoPlayPauseClosure(
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The wait comes before canShowPauseDialog, so the check sees the activity's state half a
        // second after the pause.
        delay(500)
        if (activity.canShowPauseDialog()) {
            if (DataStoreManager.globalConfig.video_suspend_show_ad_type == "1") {
                activity.pausePlay()
                // When checkFeedAd returns true, playback stays paused but showingDialog is not
                // set and no dialog is created.
                if (AdIgnoreUtils.checkFeedAd("短剧播放详情页暂停")) return
                activity.showingDialog = true
                val mDramaBean = activity.mDramaBean
                val index = mDramaBean?.index.toString()
                val id = mDramaBean?.id.toString()
                activity.pauseDramaPlayDialog = PauseDramaPlayDialog.newInstance(
                    index,
                    id,
                    mDramaBean?.title,
                    activity.sourceType
                )
                activity.pauseDramaPlayDialog?.setBtnCallBack(ResumePlayCallback(activity))
                activity.pauseDramaPlayDialog?.show(activity)
            } else {
                activity.pausePlay()
                activity.showingDialog = true
                debugLog("短剧播放详情页暂停--插屏广告 1111","adLoad")
                AdIgnoreUtils.checkInsertAd("短剧播放详情页暂停--插屏广告",PauseInsertAdAction(activity))
            }
        }
    }
}
