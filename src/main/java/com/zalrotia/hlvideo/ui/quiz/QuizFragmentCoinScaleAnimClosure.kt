/*
 * Runs as an animator callback that passes the view to three nested fragment scaleView calls, each
 * started from the previous call's lambda, with block running only from the innermost one.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.animation.Animator
import android.view.View

internal class QuizFragmentCoinScaleAnimClosure(
    private val fragment: QuizFragment,
    private val view: View,
    private val block: () -> Unit
) : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        // Scale chain 1.0 -> 1.1 -> 1.0, then run the block
        fragment.scaleView(view, 1f) {
            fragment.scaleView(view, 1.1f) {
                fragment.scaleView(view, 1f) {
                    block()
                }
            }
        }
    }
}
