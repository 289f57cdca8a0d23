/*
 * An Animator listener that reacts only to the end of an animation, by calling onFinish if it is
 * set. Android also calls onAnimationEnd after a cancel, so onFinish runs in that case too.
 */
package com.zalrotia.common.util

import android.animation.Animator

class TimeUtilLifecycleCountDownInlinedAddListenerDefaultClosure(
    private val onFinish: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        onFinish?.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
