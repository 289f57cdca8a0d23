/*
 * Wraps a no-argument block as an Animator callback that ignores the animator and runs the block.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import android.animation.Animator

class ShortVideoFragmentRmbScaleAnimClosure1x1x1x1(private val block: () -> Unit) : (Animator) -> Unit {
    override fun invoke(p1: Animator) {
        block.invoke()
    }
}
