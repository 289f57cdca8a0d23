/*
 * Animator callback that chains three scaleView calls on one view, to 1, 1.1 and back to 1, each
 * nested in the previous call's lambda, and runs block last.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import android.animation.Animator
import android.view.View

class ShortVideoFragmentCoinScaleAnimClosure(
    private val fragment: ShortVideoFragment,
    private val view: View,
    private val block: () -> Unit,
) : (Animator) -> Unit {
    override fun invoke(p1: Animator) {
        fragment.scaleView(view, 1f) {
            fragment.scaleView(view, 1.1f) {
                fragment.scaleView(view, 1f) {
                    block()
                }
            }
        }
    }
}
