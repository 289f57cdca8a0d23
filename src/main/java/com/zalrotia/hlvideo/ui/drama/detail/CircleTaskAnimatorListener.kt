/*
 * Runs when the progress ring animation completes. It fills the ring, shows the divider and tips
 * animation, and may start a second timed animator whose CircleDialogAnimatorListener auto-opens
 * the red pack dialog. Completion is then stored in the local info and saved.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.hlvideo.bean.CircleTaskInfoBean

class CircleTaskAnimatorListener(private val activity: DramaDetailActivity, private val data: CircleTaskInfoBean)  : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        activity.circleTaskValueAnimator = null
        activity.binding.cpv.progressValue = 100
        activity.binding.vDivider.visibility = View.VISIBLE
        activity.showCircleTipsAnimation()
        /** 查看用户点击红包的次数*/
        if (DataStoreManager.circleAutoClickCount < (data.circleAutoMaxNum ?: 3)) {
            val secondsNumber = data.circleAutoSecondNum ?: -1
            // A missing seconds value becomes -1 and skips the timer, while 0 still starts a
            // zero-length one.
            if (secondsNumber >= 0) {
                // Listeners go before cancel, so the old timer's end callback cannot open the
                // dialog.
                activity.dialogShowClickAnimator?.removeAllUpdateListeners()
                activity.dialogShowClickAnimator?.removeAllListeners()
                activity.dialogShowClickAnimator?.cancel()
                val answersAnim = ValueAnimator.ofFloat(0f, 100f).apply {
                    // For example, 5 seconds gives 5000 ms. Only the end event matters, not the
                    // 0-100 values.
                    duration = secondsNumber * 1000L
                    addListener(CircleDialogAnimatorListener(activity))
                }
                activity.dialogShowClickAnimator = answersAnim
                activity.dialogShowClickAnimator?.start()
            }
        }
        activity.mLocalInfoBean.animationDone = true
        DataStoreManager.saveCircleLocalInfo()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
