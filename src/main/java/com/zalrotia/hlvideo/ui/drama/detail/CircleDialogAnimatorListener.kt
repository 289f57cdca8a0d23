/*
 * Marks a completed auto-open countdown: it adds one to the stored auto-click count, opens the red
 * pack dialog, then strips and clears the activity's animator so a finished timer is never reused.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.animation.Animator
import com.zalrotia.common.manager.DataStoreManager

class CircleDialogAnimatorListener(private val activity: DramaDetailActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        DataStoreManager.circleAutoClickCount++
        activity.showRedPackDialog()
        activity.dialogShowClickAnimator?.removeAllUpdateListeners()
        activity.dialogShowClickAnimator?.removeAllListeners()
        activity.dialogShowClickAnimator = null
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
