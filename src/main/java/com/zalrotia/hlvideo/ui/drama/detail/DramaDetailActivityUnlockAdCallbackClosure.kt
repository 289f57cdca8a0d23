/*
 * Shows a web dialog for the url, tagged with the activity's tracking value as item_id, and in its
 * callback chooses between resuming playback and showing the unlock overlay.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.manager.BusinessManager
import com.cyvozo.ext.addRouterParam
import com.xy.common.ext.debugLog

class DramaDetailActivityUnlockAdCallbackClosure(
    private val activity: DramaDetailActivity,
    private val url: String?,
    private val isRetention: Boolean
) : () -> Unit {

    override fun invoke() {
        with(activity) {
            // A null url gives a null openUrlStr, passed as-is to showUniqueDialog.
            val openUrlStr = url?.addRouterParam(mutableMapOf("item_id" to h5MemberTrackFrom))
            webDialog = BusinessManager.showUniqueDialog(openUrlStr) {
                // The reference is cleared first so the activity stops holding this dialog.
                webDialog = null
                val isFreeUnlock = mDramaBean?.isFreeUnlock(needUnLockIndex) ?: false
                debugLog(
                    "会员弹窗关闭，显示解锁蒙层,isRetention = $isRetention " +
                            ",isFreeUnlock = $isFreeUnlock ", "showUnlockView")
                // Playback resumes only for a retention flow whose needed episode is free to
                // unlock; a null drama bean counts as not free.
                if (isRetention && isFreeUnlock) {
                    startPlay()
                } else {
                    showUnlockView()
                }
            }
        }
    }
}
