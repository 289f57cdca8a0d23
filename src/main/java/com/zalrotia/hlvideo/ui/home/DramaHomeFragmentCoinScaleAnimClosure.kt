/*
 * An Animator callback that builds the bounce by passing each next scaleView step as the trailing
 * lambda of the one before, so the caller's block is handed on only by the innermost third step.
 */
package com.zalrotia.hlvideo.ui.home

import android.animation.Animator
import android.view.View

class DramaHomeFragmentCoinScaleAnimClosure(
    private val fragment: DramaHomeFragment,
    private val view: View,
    private val block: () -> Unit,
) : (Animator) -> Unit {
    /**
     * The Animator argument is ignored; each call in the chain gets the same view.
     */
    override fun invoke(it: Animator) {
        // Bounce the coin 1.0 -> 1.1 -> 1.0, then run the block
        fragment.scaleView(
            view,
            1.0f,
        ) {
            fragment.scaleView(
                view,
                1.1f,
            ) {
                fragment.scaleView(
                    view,
                    1.0f,
                ) {
                    block()
                }
            }
        }
    }
}
