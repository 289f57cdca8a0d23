/*
 * Handles a successful ad unlock for the drama detail screen, receiving a possibly null DramaBean
 * and acting on the shared DramaDetailActivity state (mDramaBean, needUnLockIndex, showingDialog,
 * unLockAdDialog). It first stores the new bean and reports unlock tracking. It then takes one of
 * two paths. When the bean carries adUnlockBeforeDialog, it builds an UnLockDramaDialog3, wires
 * show, dismiss and button callbacks, and queues it as a priority dialog. Otherwise it resumes
 * playback right away.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.ext.navigation
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.ui.dialog.UnLockDramaDialog3
import com.xy.common.ext.debugLog

/**
 * unlockPlay decides whether playback resumes through playCurrentDramaIndex with a clamped index
 * or through startPlay.
 */
class DramaDetailActivityUnlockAdSuccessClosure(
    private val dramaActivity: DramaDetailActivity,
    private val unlockPlay: Boolean
) : (DramaBean?) -> Unit {
    override fun invoke(bean: DramaBean?) {
        // A null bean keeps the earlier mDramaBean, so the tracking and dialog arguments below
        // still use the previous drama data.
        bean?.let {
            dramaActivity.mDramaBean = it
            dramaActivity.showUnlockRedTips(it)
        }
        // A null adDialog, including the case where bean itself is null, selects the
        // direct-playback branch below.
        val adDialog = bean?.adUnlockBeforeDialog

        // This is read after the update above, so it holds the newly received bean whenever one
        // arrived.
        val dramaInfoBean = dramaActivity.mDramaBean
        TrackUtil.skitsUnlock(
            dramaActivity.needUnLockIndex.toString(),
            dramaInfoBean?.id.toString(),
            dramaInfoBean?.title,
            dramaInfoBean?.sourceType,
            dramaInfoBean?.unLockSet.toString()
        )
        if (adDialog != null) {
            TrackUtil.unlockSuccessDialogShow(
                dramaActivity.needUnLockIndex.toString(),
                dramaInfoBean?.id.toString(),
                dramaInfoBean?.title,
                dramaInfoBean?.sourceType
            )
            val exposure = if (dramaActivity.exposedTypeFrom == "5") "1" else "2"
            TrackUtil.dramaUnlockPopDialogShow(
                exposure,
                dramaInfoBean?.id.toString(),
                dramaInfoBean?.title,
                dramaActivity.needUnLockIndex.toString(),
                dramaInfoBean?.sourceType,
                adDialog.dialogType
            )
            // The dialog is created only inside the showingNewDialog block, not at the point where
            // this method runs.
            dramaActivity.showingNewDialog {
                debugLog("UnLockDramaDialog3 dialogType = ${adDialog.dialogType}", "CQM")
                dramaActivity.unLockAdDialog = UnLockDramaDialog3.newInstance(
                    adDialog,
                    dramaActivity.needUnLockIndex.toString(),
                    dramaActivity.mDramaBean?.id.toString(),
                    dramaActivity.mDramaBean?.title,
                    dramaActivity.sourceType,
                    dramaActivity.mDramaBean?.getEpisodeNum(dramaActivity.needUnLockIndex ?: 0)?.toString()
                )
                dramaActivity.unLockAdDialog?.addShowCallback(DramaDetailActivityUnlockAdSuccessClosure1x1x1(dramaActivity))
                dramaActivity.unLockAdDialog?.addDismissCallback(DramaDetailActivityUnlockAdSuccessClosure1x1x2(dramaActivity))
                // The checks run in order, so a url containing "/calendarReminder" takes
                // precedence even when clickTye is 1 or 2.
                dramaActivity.unLockAdDialog?.setBtnCallBack { clickTye, url, extra ->
                    debugLog(
                        "unlockAdSuccess setBtnCallBack clickTye=${clickTye},url=${url}",
                        dramaActivity.TAG
                    )

                    val exposure = if (dramaActivity.exposedTypeFrom == "5") "1" else "2"
                    TrackUtil.dramaUnlockPopDialogClick(
                        exposure,
                        dramaActivity.mDramaBean?.id.toString(),
                        dramaActivity.mDramaBean?.title,
                        dramaActivity.needUnLockIndex.toString(),
                        dramaActivity.mDramaBean?.sourceType,
                        extra,
                        adDialog.dialogType
                    )
                    // This flag is cleared on every button click, before any of the branches below
                    // runs.
                    dramaActivity.showingDialog = false
                    if (url?.contains("/calendarReminder") == true) {
                        dramaActivity.showUnlockView()
                        //日历弹窗
                        url.navigation()
                    } else if (clickTye == 1) {
                        dramaActivity.showUnlockAd(false)
                    } else if (clickTye == 2) {
                        dramaActivity.showingNewDialog(DramaDetailActivityUnlockAdSuccessClosure1x1x3x1(dramaActivity, url))
                    } else {
                        if (unlockPlay) {
                            // minUnlockIndex falls back to 1. coerceAtMost plays the smaller
                            // value: needUnLockIndex 7 with minUnlockIndex 4 plays 4. A null
                            // needUnLockIndex passes null.
                            val minUnlockIndex = dramaActivity.mDramaBean?.getMinUnlockIndex() ?: 1
                            debugLog(
                                "unlockAdSuccess playCurrentDramaIndex, needUnLockIndex= ${dramaActivity.needUnLockIndex}， minUnlockIndex= $minUnlockIndex",
                                dramaActivity.TAG
                            )
                            dramaActivity.playCurrentDramaIndex(
                                dramaActivity.needUnLockIndex?.coerceAtMost(minUnlockIndex)
                            )
                        } else {
                            debugLog("unlockAdSuccess startPlay ", dramaActivity.TAG)
                            dramaActivity.startPlay()
                        }
                    }
                }
                // Any earlier UnLockDramaDialog3 is removed before the new one is queued with
                // showStart = true.
                dramaActivity.removeSameUnLockDramaDialog3()
                dramaActivity.addPriorityDialog(
                    dramaActivity.unLockAdDialog,
                    showStart = true
                )
            }
        } else {
            // The no-dialog path stores the success tip, clears showingDialog and re-enables touch
            // before resuming playback, using the same rule as the button's default case.
            dramaActivity.waitToastTip = bean?.unlockSuccessTip
            dramaActivity.showingDialog = false
            dramaActivity.baseCanTouch = true
            if (unlockPlay) {
                val minUnlockIndex = dramaInfoBean?.getMinUnlockIndex() ?: 1
                debugLog(
                    "unlockAdSuccess playCurrentDramaIndex, needUnLockIndex= ${dramaActivity.needUnLockIndex}， minUnlockIndex= $minUnlockIndex",
                    dramaActivity.TAG
                )
                dramaActivity.playCurrentDramaIndex(
                    dramaActivity.needUnLockIndex?.coerceAtMost(
                        minUnlockIndex
                    )
                )
            } else {
                debugLog("unlockAdSuccess1 startPlay ", dramaActivity.TAG)
                dramaActivity.startPlay()
            }
        }
    }
}
