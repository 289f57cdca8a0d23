/*
 * Click handler that hides binding.r, navigates to the reward dialog route, then releases both
 * circle animators.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import android.view.View

import com.zalrotia.common.ext.navigation

class ShortVideoFragmentProcessCircleTaskClosure1x1x3x1(private val fragment: ShortVideoFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.binding.r.visibility = View.GONE
        "/app/RedPackRewardDialog".navigation()
        // This animator only loses its listeners before being nulled and is not cancelled.
        fragment.circleAutoShowAnimator?.removeAllUpdateListeners()
        fragment.circleAutoShowAnimator?.removeAllListeners()
        fragment.circleAutoShowAnimator = null
        // Listeners are removed first so that cancel fires no cancel or end callbacks on them.
        fragment.circleProgressAnimator?.removeAllListeners()
        fragment.circleProgressAnimator?.cancel()
        fragment.circleProgressAnimator = null
    }
}
