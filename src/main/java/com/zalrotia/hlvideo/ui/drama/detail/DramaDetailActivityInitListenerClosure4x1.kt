/*
 * Stores the loaded drama bean, re-enables base touch and shows the unlock-ad dialog when
 * adUnlockBeforeDialog is set.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.hlvideo.bean.DramaBean

class DramaDetailActivityInitListenerClosure4x1(private val activity: DramaDetailActivity) : (DramaBean?) -> Unit {
    override fun invoke(it: DramaBean?) {
        activity.mDramaBean = it
        activity.baseCanTouch = true
        if (activity.mDramaBean?.adUnlockBeforeDialog != null) {
            activity.showUnlockAdDialog(activity.needUnLockIndex)
        }
    }
}
