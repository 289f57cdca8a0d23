/*
 * Runs after a coin unlock succeeds. It reports the unlock to tracking, then reloads the drama
 * detail. In the reload callback it hides the unlock overlay, closes the pause dialog, and starts
 * playback at the unlocked index. The callback clears the dialog flags and the web-payment flag so
 * later unlock attempts start fresh.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View

import com.zalrotia.common.util.TrackUtil
import com.xy.common.ext.debugLog

import f.k.a.o

internal class DramaDetailActivityRequestBuyUnlockClosure2(
    private val unlockIndex: Int?,
    private val activity: DramaDetailActivity,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(it: Any?) {
        // Null values become the text "null" through toString, for example a null unlockIndex is
        // tracked as "null".
        TrackUtil.coinUnlockSuccess(
            unlockIndex.toString(),
            activity.mDramaBean?.id.toString(),
            activity.mDramaBean?.title,
            activity.mDramaBean?.sourceType,
            activity.mDramaBean?.buyUnlockDialog?.totalPrice,
            activity.mDramaBean?.unLockSet.toString()
        )
        debugLog("666 => ${activity.videoMaterialFlag}", "videoMaterialFlag")
        // 数据刷新
        activity.viewModel.requestDramaDetail(
            activity.mDramaBean, videoMaterialFlag = activity.videoMaterialFlag
        ) { bean ->
            if (bean != null) {
                activity.mDramaBean = bean
                activity.showUnlockRedTips(bean)
            }
            o.i("解锁成功")
            // 隐藏解锁的遮罩
            val binding = activity.binding
            binding.clBuyUnlock.visibility = View.GONE

            // The button callback is cleared before the dialog is dismissed, so dismissing it
            // cannot trigger that callback.
            activity.pauseDramaPlayDialog?.setBtnCallBack(null)
            activity.pauseDramaPlayDialog?.dismissAllowingStateLoss()
            activity.playPauseJob?.cancel()
            activity.showingDialog = false
            debugLog("requestBuyUnlock:  playCurrentDramaIndex", activity.TAG)
            // The unlocked index is played rather than the previous one, so playback resumes at
            // the episode that was just bought.
            activity.playCurrentDramaIndex(unlockIndex)
            activity.paySuccessByWeb = false
        }
    }
}
