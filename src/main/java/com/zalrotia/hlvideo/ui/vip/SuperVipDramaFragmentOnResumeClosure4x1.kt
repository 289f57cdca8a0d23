/*
 * Calls startNumberDanceAnimation on n with the remaining and total quantities from the bean, then
 * dismisses the bean's virtual dialog 500 ms later through the root view's postDelayed.
 */
package com.zalrotia.hlvideo.ui.vip

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.databinding.HaoluVipDramaFragmentBinding
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toIntOrZero
import com.xy.common.ext.debugLog
import kotlin.time.Duration.Companion.milliseconds

class SuperVipDramaFragmentOnResumeClosure4x1(
    private val bean: DynamicFreshBean,
    private val fragment: SuperVipDramaFragment
) : () -> Unit {
    override fun invoke() {
        debugLog("dynamicCode1/4", "@dynamicDataList")
        val total = bean.dataBean?.totalQuantity.toIntOrZero()
        // toIntOrZero is applied to both values; for example, a total of 10 and a quantity of 3
        // give a remaining value of 7.
        val remaining = total - bean.dataBean?.quantity.toIntOrZero()
        (fragment.binding as HaoluVipDramaFragmentBinding).n.startNumberDanceAnimation(
            remaining,
            total
        )
        fragment.binding.root.postDelayed(
            {
                bean?.virtualDialog?.dismissDialog()
            },
            500.milliseconds.inWholeMilliseconds
        )
    }
}
