/*
 * Turns one end lambda into a full Animator.AnimatorListener: only onAnimationEnd passes the
 * animator on to it, while the start, repeat and cancel callbacks do nothing.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import android.animation.Animator

class ShortVideoFragmentScaleViewInlinedAddListenerDefaultClosure(
    private val onEnd: (Animator) -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        onEnd(animator)
    }

    override fun onAnimationCancel(animator: Animator) {

    }

}
