/*
 * Adapts a single end-of-animation lambda into an Animator.AnimatorListener that ignores start,
 * repeat and cancel events.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.animation.Animator

class DramaDetailActivityScaleViewInlinedAddListenerDefaultClosure(
    private val onEnd: (Animator) -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit

    /**
     * Android also calls this after a cancel, so onEnd runs for cancelled animations too.
     */
    override fun onAnimationEnd(animation: Animator) {
        onEnd(animation)
    }
}
