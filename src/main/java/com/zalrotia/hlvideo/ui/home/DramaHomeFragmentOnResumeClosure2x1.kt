/*
 * Animates the coin count on the home fragment from its old total to its new total, then closes
 * the bean's virtual dialog.
 */
package com.zalrotia.hlvideo.ui.home

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.databinding.HaoluDramaHomeFragmentBinding
import com.zalrotia.common.ext.toIntOrZero
import com.zalrotia.common.ext.startNumberDanceAnimation

class DramaHomeFragmentOnResumeClosure2x1(
    private val bean: DynamicFreshBean,
    private val fragment: DramaHomeFragment
): () -> Unit {

    override fun invoke() {
        val after = bean.dataBean?.totalQuantity.toIntOrZero()
        // Example: totalQuantity 150 and quantity 30 give before 120, so the text counts 120 to
        // 150; missing values become 0.
        val before = after - bean.dataBean?.quantity.toIntOrZero()
        val binding = fragment.binding as HaoluDramaHomeFragmentBinding
        binding.tvCoinNum.startNumberDanceAnimation(before, after)
        // Posted on the root view, so the dialog closes 500 ms after the animation starts.
        fragment.binding.root.postDelayed({ bean.virtualDialog?.dismissDialog() }, 500)
    }

}
