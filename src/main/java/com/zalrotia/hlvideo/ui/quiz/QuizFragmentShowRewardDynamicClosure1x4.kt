/*
 * Passes remaining and total quantities as integers to startNumberDanceAnimation on binding.m,
 * then posts a dismissal of the bean's virtual dialog on the root view after 500 ms.
 */
package com.zalrotia.hlvideo.ui.quiz

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toIntOrZero

class QuizFragmentShowRewardDynamicClosure1x4(
    private val bean: DynamicFreshBean,
    private val fragment: QuizFragment,
) : () -> Unit {
    override fun invoke() {
        val total = bean.dataBean?.totalQuantity.toIntOrZero()
        // Example: totalQuantity 4 and quantity 1 give remaining 3, so the call receives (3, 4).
        val remaining = total - bean.dataBean?.quantity.toIntOrZero()
        fragment.binding.m.startNumberDanceAnimation(remaining, total)
        fragment.binding.root.postDelayed({ dismissVirtualDialog(bean) }, 500)
    }

    private fun dismissVirtualDialog(bean: DynamicFreshBean?) {
        bean?.virtualDialog?.dismissDialog()
    }
}
