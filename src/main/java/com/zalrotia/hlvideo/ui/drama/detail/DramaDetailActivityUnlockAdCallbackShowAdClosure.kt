/*
 * Handles the unlock flow's interstitial ad: a retention flow with a free-to-unlock episode
 * resumes playback and reports the reward, anything else shows the unlock overlay.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.xy.common.ext.debugLog

class DramaDetailActivityUnlockAdCallbackShowAdClosure(
    private val activity: DramaDetailActivity,
    private val isRetention: Boolean
) : () -> Unit {

    override fun invoke() {
        with(activity) {
            val isFreeUnlock = mDramaBean?.isFreeUnlock(needUnLockIndex) ?: false
            debugLog(
                "解锁弹窗插屏广告关闭，显示解锁蒙层 isFreeUnlock = $isFreeUnlock", "unlockAdCallback"
            )
            if (isRetention && isFreeUnlock) {
                startPlay()
                dramaWidgetCallback?.onDramaRewardArrived(true)
                // Cleared on both branches, so a later run cannot report through the same callback
                // again.
                dramaWidgetCallback = null
            } else {
                dramaWidgetCallback = null
                showUnlockView()
            }
        }
    }
}
