/*
 * Runs as an animator callback that scales the view to 1, then 1.1, then back to 1 through nested
 * scaleView completions, and only then calls block.
 */
package com.zalrotia.hlvideo.ui.vip

import android.animation.Animator
import android.view.View

/**
 * 人民币跳动动画的监听器
 */
class SuperVipDramaFragmentRmbScaleAnimClosure(private val fragment: SuperVipDramaFragment, private val view: View, private val block: () -> Unit) : (Animator) -> Unit {
    override fun invoke(it: Animator) {
        fragment.scaleView(view, 1f) {
            fragment.scaleView(view, 1.1f) {
                fragment.scaleView(view, 1f) {
                    block()
                }
            }
        }
    }
}
