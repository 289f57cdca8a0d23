/*
 * Adapts a single (Animator) -> Unit callback into an Animator.AnimatorListener that forwards only
 * the end event, while start, cancel and repeat do nothing.
 */
package com.zalrotia.hlvideo.ui.home

import android.animation.Animator

class DramaHomeFragmentScaleViewInlinedAddListenerDefaultClosure(private val onEnd: (Animator) -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
