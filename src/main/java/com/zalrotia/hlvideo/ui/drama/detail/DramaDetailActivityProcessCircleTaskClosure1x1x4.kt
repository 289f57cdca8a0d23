/*
 * Starts the circle task ring, filling it from 0 to 100 over the configured seconds, with the
 * bottom area shown, the divider hidden and the tips animation paused. The new animator replaces
 * any earlier one on the activity, and CircleTaskAnimatorListener completes the task at the end.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.animation.ValueAnimator
import android.view.View
import com.zalrotia.hlvideo.bean.CircleTaskInfoBean
import kotlinx.coroutines.CoroutineScope

class DramaDetailActivityProcessCircleTaskClosure1x1x4(
    private val activity: DramaDetailActivity,
    private val data: CircleTaskInfoBean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.clBottom.visibility = View.VISIBLE
        activity.binding.vDivider.visibility = View.GONE
        activity.tipsValueAnimator?.pause()
        val circleTaskAnimator = ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                activity.binding.cpv.progressValue = value
                // Any frame below 100 clears the done flag, so a restart counts as unfinished
                // until the end listener sets it again.
                if (value < 100) activity.mLocalInfoBean.animationDone = false
            }
        }
        // The old animator loses its listeners before cancel, so its end callback cannot complete
        // the task early.
        activity.circleTaskValueAnimator?.removeAllListeners()
        activity.circleTaskValueAnimator?.cancel()
        activity.circleTaskValueAnimator = circleTaskAnimator
        circleTaskAnimator.apply {
            this.addListener(CircleTaskAnimatorListener(activity, data))
            // Seconds default to 6, so 6000 ms, and repeatCount 0 runs the fill once.
            this.duration = 1000L * (data.circleSecondNum ?: 6)
            this.repeatCount = 0
            start()
        }
    }
}
