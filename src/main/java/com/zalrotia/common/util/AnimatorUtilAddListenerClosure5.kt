/*
 * Adapts four Animator lambdas into an Animator.AnimatorListener, forwarding each listener event
 * unchanged to its matching function.
 */
package com.zalrotia.common.util

import android.animation.Animator

/**
 * Every callback is required; pass a no-op function for events you do not need.
 */
class AnimatorUtilAddListenerClosure5(
    val onStart: (animator: Animator) -> Unit,
    val onEnd: (animator: Animator) -> Unit,
    val onCancel: (animator: Animator) -> Unit,
    val onRepeat: (animator: Animator) -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        onStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancel(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        onRepeat(animation)
    }
}
