/*
 * Animator callback that ignores the animation and does nothing.
 */
package com.cyvozo.util

import android.animation.Animator

object AnimatorUtilAddListenerClosure3 : (android.animation.Animator) -> Unit {
    override fun invoke(it: Animator) {
    }
}
