/*
 * Entry of the coin pulse chain: it scales the view to 1, then the Mid, End and Done steps run
 * 1.1, then 1, then the block.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.animation.Animator
import android.view.View

class DramaDetailActivityCoinScaleAnimClosure(
    private val activity: DramaDetailActivity,
    private val view: View,
    private val block: () -> Unit
) : (Animator) -> Unit {
    override fun invoke(it: Animator) {
        activity.scaleView(view, 1f, CoinScaleAnimMid(activity, view, block))
    }
}
