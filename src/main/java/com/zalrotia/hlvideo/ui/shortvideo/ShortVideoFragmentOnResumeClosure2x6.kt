/*
 * Starts the number-dance animation on binding.t with totalRedPackAmount minus redPackAmount and
 * the total, each read as 0 when missing.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toFloatOrZero

class ShortVideoFragmentOnResumeClosure2x6(
    private val bean: DynamicFreshBean,
    private val fragment: ShortVideoFragment
) : () -> Unit {
    override fun invoke() {
        val total = bean.dataBean?.totalRedPackAmount.toFloatOrZero()
        // Not clamped, so a total of 2 with redPackAmount 3 passes -1 to the animation.
        val n = total - bean.dataBean?.redPackAmount.toFloatOrZero()
        fragment.binding.t.startNumberDanceAnimation(
            n,
            total
        )
    }
}
