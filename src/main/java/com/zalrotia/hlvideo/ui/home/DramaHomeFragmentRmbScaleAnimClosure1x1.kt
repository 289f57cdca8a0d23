/*
 * Animator callback that scales the view to 1.1, then back to 1, and runs block from the callback
 * of the second scaleView.
 */
package com.zalrotia.hlvideo.ui.home

import android.animation.Animator
import android.view.View

class DramaHomeFragmentRmbScaleAnimClosure1x1(
    private val fragment: DramaHomeFragment,
    private val view: View,
    private val block: () -> Unit
): (Animator) -> Unit {

    override fun invoke(p1: Animator) {
        fragment.scaleView(view, 1.1f) {
            fragment.scaleView(view, 1f) {
                block()
            }
        }
    }

}
