/*
 * Defines a stateless Animator function object that returns without any effect.
 */
package com.zalrotia.common.util

import android.animation.Animator

object AnimatorUtilAddListenerClosure4 : (Animator) -> Unit {
    override fun invoke(p1: Animator) {

    }
}
