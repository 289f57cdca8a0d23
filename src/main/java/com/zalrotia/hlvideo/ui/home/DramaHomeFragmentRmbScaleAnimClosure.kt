/*
 * Given an Animator, it scales the view back to 1.0 via the fragment's scaleView, passing on a
 * follow-up closure that carries the same view and block.
 */
package com.zalrotia.hlvideo.ui.home

import android.animation.Animator
import android.view.View

class DramaHomeFragmentRmbScaleAnimClosure(
    private val fragment: DramaHomeFragment,
    private val view: View,
    private val block: () -> Unit
) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        fragment.scaleView(view, 1.0f, DramaHomeFragmentRmbScaleAnimClosure1x1(fragment, view, block))
    }
}
