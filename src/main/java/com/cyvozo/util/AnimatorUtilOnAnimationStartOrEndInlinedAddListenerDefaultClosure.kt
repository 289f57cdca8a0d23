/*
 * Animator listener that reacts only to start and end. Start calls startBlock with false and end
 * calls endBlock with true.
 */
package com.cyvozo.util

import android.animation.Animator

class AnimatorUtilOnAnimationStartOrEndInlinedAddListenerDefaultClosure(val startBlock:(Boolean)->Unit, val endBlock:(Boolean)->Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        startBlock(false)
    }

    override fun onAnimationEnd(animation: Animator) {
        endBlock(true)
    }

    /**
     * Android animators still call onAnimationEnd after a cancel, so endBlock runs then too.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
