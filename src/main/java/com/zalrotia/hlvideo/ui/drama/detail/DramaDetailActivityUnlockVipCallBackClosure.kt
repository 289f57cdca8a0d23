/*
 * Opens a unique web dialog for url and keeps it in webDialog. When the dialog closes, it clears
 * webDialog and either starts playback or shows the unlock view.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.manager.BusinessManager
import com.xy.common.ext.debugLog

class DramaDetailActivityUnlockVipCallBackClosure(
    private val dramaActivity: DramaDetailActivity,
    private val url: String,
    private val isRetention: Boolean
) : () -> Unit {
    override fun invoke() {
        dramaActivity.webDialog =
            BusinessManager.showUniqueDialog(url) {
                dramaActivity.webDialog = null
                // freeUnlock is false when mDramaBean is null. Playback resumes only when
                // isRetention and freeUnlock are both true, and the unlock view is shown in every
                // other case.
                val freeUnlock = dramaActivity.mDramaBean?.isFreeUnlock(dramaActivity.needUnLockIndex) ?: false
                debugLog(
                    "会员弹窗关闭 显示解锁蒙层 isFreeUnlock=$freeUnlock", "showUnlockView"
                )
                if (isRetention && freeUnlock) {
                    dramaActivity.startPlay()
                } else {
                    dramaActivity.showUnlockView()
                }
            }
    }
}
