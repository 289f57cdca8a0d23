package com.zalrotia.hlvideo.ui.quiz

import android.animation.Animator

/**
 * Animator listener that only forwards the end of the animation to [onEnd].
 */
class QuizFragmentScaleViewInlinedAddListenerDefaultClosure(
    private val onEnd: (Animator) -> Unit,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) = onEnd(animation)
    override fun onAnimationStart(animation: Animator) = Unit
    /**
     * Cancel is ignored here, but Android also calls onAnimationEnd after a cancel, so onEnd still
     * runs then.
     */
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
