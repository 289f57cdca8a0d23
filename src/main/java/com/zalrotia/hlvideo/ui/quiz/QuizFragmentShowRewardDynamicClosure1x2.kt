/*
 * Passes remaining and total red-pack amounts as floats to startNumberDanceAnimation on binding.n,
 * then dismisses the bean's virtual dialog 500 ms later via a post on the root view.
 */
package com.zalrotia.hlvideo.ui.quiz

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toFloatOrZero

class QuizFragmentShowRewardDynamicClosure1x2(
    private val bean: DynamicFreshBean,
    private val fragment: QuizFragment,
) : () -> Unit {
    override fun invoke() {
        val total = bean.dataBean?.totalRedPackAmount.toFloatOrZero()
        // Example: totalRedPackAmount 5.0 and redPackAmount 1.5 give remaining 3.5, passed as
        // (3.5, 5.0).
        val remaining = total - bean.dataBean?.redPackAmount.toFloatOrZero()
        fragment.binding.n.startNumberDanceAnimation(remaining, total)
        fragment.binding.root.postDelayed({ dismissVirtualDialog(bean) }, 500)
    }

    private fun dismissVirtualDialog(bean: DynamicFreshBean?) {
        bean?.virtualDialog?.dismissDialog()
    }
}
