/*
 * Passes remaining and total red-pack amounts as floats to startNumberDanceAnimation on binding.n,
 * and leaves the bean's virtual dialog untouched.
 */
package com.zalrotia.hlvideo.ui.quiz

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toFloatOrZero

class QuizFragmentShowRewardDynamicClosure1x3(
    private val bean: DynamicFreshBean,
    private val fragment: QuizFragment,
) : () -> Unit {
    override fun invoke() {
        val total = bean.dataBean?.totalRedPackAmount.toFloatOrZero()
        // Example: a total of 8.0 with redPackAmount 2.0 gives remaining 6.0.
        val remaining = total - bean.dataBean?.redPackAmount.toFloatOrZero()
        fragment.binding.n.startNumberDanceAnimation(remaining, total)
    }
}
