/*
 * Checks the drama detail for one episode and decides which unlock dialog to show for it. It
 * disables touch, cancels any earlier pending run, waits 500 ms, then re-requests the detail.
 * Based on unlockDialogType, it then shows the ad, VIP or buy unlock dialog, or first a member web
 * page. All state lives on the activity and is read and written here, including baseCanTouch,
 * showAdIfNeededJob, mDramaBean, needUnLockIndex, paySuccessByWeb, webDialog and unLockAdDialog.
 * Touch is turned back on here only where no unlock dialog is shown or where playback starts
 * directly.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.zalrotia.common.manager.BusinessManager
import com.zalrotia.common.util.TrackUtil
import com.cyvozo.ext.launchMainCatch
import com.xy.common.ext.debugLog
import kotlinx.coroutines.delay

class DramaDetailActivityShowAdIfNeededClosure(
    private val activity: DramaDetailActivity,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            baseCanTouch = false
            // Cancelling the previous job means calls made within the 500 ms window collapse into
            // a single detail request.
            showAdIfNeededJob?.cancel()
            showAdIfNeededJob = lifecycleScope.launchMainCatch {
                delay(500)
                showingNewDialog {
                    baseCanTouch = false
                    // Captured before the response can replace mDramaBean, so the playing position
                    // survives the swap.
                    val playingIndex = mDramaBean?.index ?: 1
                    debugLog("777 => ${videoMaterialFlag}", "videoMaterialFlag")
                    viewModel.requestDramaDetail(mDramaBean, dramaIndex = index.toString(), videoMaterialFlag = videoMaterialFlag) { result ->
                        if (result != null) mDramaBean = result
                        // If episode 3 was playing and the fresh bean carries a different index,
                        // this resets it to 3.
                        mDramaBean?.index = playingIndex
                        mDramaBean?.let { bean -> showUnlockRedTips(bean) }
                        Log.d(TAG, "showAdIfNeeded:  index= $index, playingIndex = $playingIndex," +
                                "dialogType = ${mDramaBean?.unlockDialogType}, " +
                                "isFreeUnlock = ${mDramaBean?.isFreeUnlock(index)}")
                        TrackUtil.part_no = mDramaBean?.getEpisodeNum(index)?.toString()
                        // Stored on the activity so the web-dialog close callback checks the same
                        // episode later.
                        needUnLockIndex = index
                        when (mDramaBean?.unlockDialogType) { // 1 广告弹窗 2 会员弹窗 3 购买弹窗
                            1 -> {
                                val prompt = result?.adUnlockBeforeDialog
                                if (prompt != null) {
                                    // The member page path first tears down any open ad unlock
                                    // dialog, so the two never overlap.
                                    if (prompt.memberJumpFlag == "1") { // 是否跳转H5会员页, 1是
                                        TrackUtil.item_id = "1"
                                        unLockAdDialog?.let {
                                            it.setBtnCallBack(null)
                                            try {
                                                debugLog("dismissAllowingStateLoss 1", TAG)
                                                it.dismissAllowingStateLoss()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            } finally {
                                                // In finally, so the reference is dropped even when
                                                // the dismiss throws.
                                                unLockAdDialog = null
                                            }
                                        }
                                        // Reset here so a value left from an earlier web page does
                                        // not suppress the ad dialog when this page closes.
                                        paySuccessByWeb = false
                                        showingNewDialog {
                                            webDialog = BusinessManager.showUniqueDialog(result?.adUnlockBeforeDialog?.memberJumpUrl) {
                                                webDialog = null
                                                // 已免费解锁则直接播放，否则展示广告解锁弹窗
                                                val sFreeUnlock = mDramaBean?.isFreeUnlock(needUnLockIndex) == true
                                                debugLog("会员弹窗关闭，显示广告解锁弹窗,sFreeUnlock = $sFreeUnlock ", "showUnlockAdDialog")
                                                if (sFreeUnlock) {
                                                    baseCanTouch = true
                                                    startPlay()
                                                } else if (!paySuccessByWeb) {
                                                    showUnlockAdDialog(index)
                                                }
                                            }
                                        }
                                    } else {
                                        showUnlockAdDialog(index)
                                    }
                                } else {
                                    // Type 1 without a prompt shows nothing, so touch is restored
                                    // immediately.
                                    baseCanTouch = true
                                }
                            }

                            2 -> if (result?.memberUnlockDialog != null) {
                                showUnlockVipDialog(index)
                            } else baseCanTouch = true

                            3 -> if (result?.buyUnlockDialog != null) {
                                showUnlockBuyDialog(index)
                            } else {
                                baseCanTouch = true
                            }
                        }
                        // Cleared after every response, whichever branch ran.
                        showAdIfNeeded = false
                    }
                }
            }
        }
    }
}
