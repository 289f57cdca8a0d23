/*
 * Clears the same unlock and pause UI as the first observer but does not restart playback. A
 * non-null result also replaces mDramaBean.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View
import com.zalrotia.hlvideo.bean.DramaBean
import com.xy.common.ext.debugLog

class DramaDetailActivityInitViewObservableClosure2x2(
    private val activity: DramaDetailActivity,
) : (DramaBean?) -> Unit {

    override fun invoke(data: DramaBean?) {
        // The red tips are refreshed only for new data; null leaves both the bean and the tips as
        // they were.
        if (data != null) {
            activity.mDramaBean = data
            activity.showUnlockRedTips(data)
        }
        activity.binding.clBuyUnlock.visibility = View.GONE
        activity.pauseDramaPlayDialog?.setBtnCallBack(null)
        activity.pauseDramaPlayDialog?.dismissAllowingStateLoss()
        activity.playPauseJob?.cancel()
        activity.showingDialog = false
        debugLog("mCheckUserAdFreeBean.observe2: index=${activity.mDramaBean?.index}", activity.TAG)
        activity.paySuccessByWeb = false
    }
}
