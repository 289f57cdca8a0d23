/*
 * Animates the coin count from totalQuantity minus quantity up to totalQuantity, then after 500 ms
 * dismisses the bean's virtual dialog and calls processCircleTask.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toIntOrZero

class ShortVideoFragmentOnResumeClosure2x1(
    private val bean: DynamicFreshBean,
    private val fragment: ShortVideoFragment,
) : () -> Unit {
    override fun invoke() {
        val target = bean.dataBean?.totalQuantity.toIntOrZero()
        var start =
            target - (bean.dataBean?.quantity.toIntOrZero())
        // Clamped at zero: a total of 30 with a quantity of 50 animates from 0 to 30.
        start = if (start < 0) 0 else start
        fragment.binding.tvCoinNum.startNumberDanceAnimation(start, target)
        fragment.binding.root.postDelayed({
            bean.virtualDialog?.dismissDialog()
            fragment.processCircleTask()
        }, 500)
    }
}
