/*
 * Starts the number-dance animation on binding.t with totalRedPackAmount minus redPackAmount and
 * the total, with no dismissal or task step afterwards.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toFloatOrZero

class ShortVideoFragmentOnResumeClosure2x3(
    private val bean: DynamicFreshBean,
    private val fragment: ShortVideoFragment
) : () -> Unit {
    override fun invoke() {
        val total = bean.dataBean?.totalRedPackAmount.toFloatOrZero()
        val n = total - bean.dataBean?.redPackAmount.toFloatOrZero()
        // Missing values read as 0, and a negative difference such as 3 minus 4 is passed as 0f.
        val numShow = if (n < 0) 0f else n
        fragment.binding.t.startNumberDanceAnimation(
            numShow,
            total
        )
    }
}
