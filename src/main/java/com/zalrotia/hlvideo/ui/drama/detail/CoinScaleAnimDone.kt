/*
 * Wraps a no-argument block as an Animator callback that ignores the animator and just runs the
 * block.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.animation.Animator

class CoinScaleAnimDone(private val block: () -> Unit) : (Animator) -> Unit {
    override fun invoke(it: Animator) {
        block()
    }
}
