/*
 * Acts as an Animator callback that ignores the animator it receives and drives three chained
 * scaleView steps on view.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.animation.Animator
import android.view.View

class QuizFragmentRmbScaleAnimClosure(
    private val fragment: QuizFragment,
    private val view: View,
    private val block: () -> Unit,
) : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        // Scale back to 1.0, pulse to 1.1, settle at 1.0, then run block
        fragment.scaleView(view, 1.0f) {
            fragment.scaleView(view, 1.1f) {
                fragment.scaleView(view, 1.0f) {
                    // Runs only if each of the three scaleView calls invokes its trailing lambda.
                    block()
                }
            }
        }
    }
}
