/*
 * Adapts four separate Animator functions into one Animator.AnimatorListener. Each listener event
 * passes the same Animator to its matching function.
 */
package com.cyvozo.util

import android.animation.Animator

/**
 * All four functions are required. A caller can pass a no-op such as
 * AnimatorUtilAddListenerClosure3 for events it ignores.
 */
class AnimatorUtilAddListenerClosure5(
    val onStart: (Animator) -> Unit,
    val onEnd: (Animator) -> Unit,
    val onCancel: (Animator) -> Unit,
    val onRepeat: (Animator) -> Unit,

    ) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        onStart.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancel.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        onRepeat.invoke(animation)
    }

}
