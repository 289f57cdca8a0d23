/*
 * The integer version for quantities starts the number-dance animation on binding.s with
 * totalQuantity minus quantity and totalQuantity.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toIntOrZero

class ShortVideoFragmentOnResumeClosure2x4(
    private val bean: DynamicFreshBean,
    private val fragment: ShortVideoFragment
) : () -> Unit {
    override fun invoke() {
        val total = bean.dataBean?.totalQuantity.toIntOrZero()
        val n = total - bean.dataBean?.quantity.toIntOrZero()
        // Clamped at zero, so totalQuantity 10 with quantity 12 gives -2, which is passed as 0.
        val numShow = if (n < 0) 0 else n
        fragment.binding.s.startNumberDanceAnimation(
            numShow,
            total
        )
    }
}
