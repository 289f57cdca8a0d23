/*
 * Pulses a view after an animation: it scales the view to 1, then 1.1, then back to 1. Each step
 * starts in the previous step's completion callback. The block runs only after the last step.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.animation.Animator
import android.view.View

internal class DramaDetailActivityRmbScaleAnimClosure(
    private val activity: DramaDetailActivity,
    private val view: View,
    private val block: () -> Unit,
) : (Animator) -> Unit {

    override fun invoke(it: Animator) {
        activity.scaleView(view, 1F) {
            activity.scaleView(view, 1.1F) {
                activity.scaleView(view, 1F) {
                    block.invoke()
                }
            }
        }
    }

}
