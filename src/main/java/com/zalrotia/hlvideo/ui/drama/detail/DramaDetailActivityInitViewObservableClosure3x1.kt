/*
 * Handles a payment that finishes through the web view. After half a second it tears down the
 * unlock ad dialog and the unlock panel. It then either requests the unlock purchase or reloads
 * the detail and plays needUnLockIndex.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View
import com.xy.common.ext.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DramaDetailActivityInitViewObservableClosure3x1(
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        activity.payFinishJob?.cancel()
        // Because finally nulls the reference, it is dropped even if dismissal throws, and a later
        // run finds nothing to dismiss.
        activity.unLockAdDialog?.let {
            it.setBtnCallBack(null)
            try {
                debugLog("dismissAllowingStateLoss 3", activity.TAG)
                it.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                activity.unLockAdDialog = null
            }
        }
        //支付成功，通过webview回调回来
        debugLog("PAY_SUCCESS_BY_WEB", activity.TAG)
        activity.showingDialog = false
        activity.binding.clBuyUnlock.visibility = View.GONE
        // Type 3 with a non-free target episode buys the unlock. A null bean fails the first test
        // and reloads instead.
        if (activity.mDramaBean?.unlockDialogType == 3
            && (activity.mDramaBean?.isFreeUnlock(activity.needUnLockIndex) != true)
        ) {
            activity.requestBuyUnlock(
                activity.needUnLockIndex,
                autoUnlockFlag = (activity.mDramaBean?.buyUnlockDialog?.autoUnlockFlag ?: 0).toString()
            )
        } else {
            debugLog("555 => ${activity.videoMaterialFlag}", "videoMaterialFlag")
            activity.viewModel.requestDramaDetail(
                activity.mDramaBean,
                videoMaterialFlag = activity.videoMaterialFlag,
            ) { data ->
                if (data != null) {
                    activity.mDramaBean = data
                    activity.showUnlockRedTips(data)
                }
                debugLog("PAY_SUCCESS_BY_WEB playCurrentDramaIndex", activity.TAG)
                activity.playCurrentDramaIndex(activity.needUnLockIndex)
                // On this path, paySuccessByWeb is reset only once the detail callback runs.
                activity.paySuccessByWeb = false
            }
        }
    }
}
