/*
 * Animates the red-pack amount on the home fragment from its old total to its new total, then
 * closes the bean's virtual dialog.
 */
package com.zalrotia.hlvideo.ui.home

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.databinding.HaoluDramaHomeFragmentBinding
import com.zalrotia.common.ext.toFloatOrZero
import com.zalrotia.common.ext.startNumberDanceAnimation

class DramaHomeFragmentOnResumeClosure2x2(
    private val bean: DynamicFreshBean,
    private val fragment: DramaHomeFragment
): () -> Unit {

    override fun invoke() {
        val after = bean.dataBean?.totalRedPackAmount.toFloatOrZero()
        // Example: total 12.5 and amount 2.5 give before 10.0, animating 10.0 to 12.5; missing
        // values count as 0.
        val before = after - bean.dataBean?.redPackAmount.toFloatOrZero()
        val binding = fragment.binding as HaoluDramaHomeFragmentBinding
        binding.tvRedBagNum.startNumberDanceAnimation(before, after)
        // The dismissal is delayed 500 ms via the root view.
        fragment.binding.root.postDelayed({ bean.virtualDialog?.dismissDialog() }, 500)
    }

}
