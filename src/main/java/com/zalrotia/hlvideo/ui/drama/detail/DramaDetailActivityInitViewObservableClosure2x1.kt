/*
 * Observer for a drama detail result: it hides the buy-unlock panel, dismisses the pause dialog,
 * cancels the pause job, then resumes playback.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View
import com.zalrotia.hlvideo.bean.DramaBean
import com.xy.common.ext.debugLog

class DramaDetailActivityInitViewObservableClosure2x1(
    private val activity: DramaDetailActivity,
) : (DramaBean?) -> Unit {

    override fun invoke(data: DramaBean?) {
        // On null the previous mDramaBean is kept, so playback resumes at its old index.
        if (data != null) {
            activity.mDramaBean = data
        }
        activity.binding.clBuyUnlock.visibility = View.GONE
        activity.pauseDramaPlayDialog?.setBtnCallBack(null)
        activity.pauseDramaPlayDialog?.dismissAllowingStateLoss()
        activity.playPauseJob?.cancel()
        activity.showingDialog = false
        debugLog("mCheckUserAdFreeBean.observe1: ndex=${activity.mDramaBean?.index}", activity.TAG)
        // The index is null if no bean has been stored yet, and it is passed on unchanged.
        activity.playCurrentDramaIndex(activity.mDramaBean?.index)
        activity.paySuccessByWeb = false
    }
}
