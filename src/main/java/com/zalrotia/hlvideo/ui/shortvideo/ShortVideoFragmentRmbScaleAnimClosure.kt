/*
 * Serves as an animator end callback that makes three scaleView calls on the same view, each
 * started only from the previous call's completion lambda, with action passed on to the last one.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import android.animation.Animator
import android.view.View

class ShortVideoFragmentRmbScaleAnimClosure(
    private val shortVideoFragment: ShortVideoFragment,
    private val v: View,
    private val action: () -> Unit
) : (Animator) -> Unit {

    // Chains scale steps 1 -> 1.1 -> 1, then hands the action to the final step
    override fun invoke(animator: Animator) {
        shortVideoFragment.scaleView(v, 1f) {
            shortVideoFragment.scaleView(v, 1.1f) {
                shortVideoFragment.scaleView(v, 1f, ShortVideoFragmentRmbScaleAnimClosure1x1x1x1(action))
            }
        }
    }
}
