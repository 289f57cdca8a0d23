/*
 * Counts the coin text up to the new total, then dismisses the bean's virtual dialog after 500 ms.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toIntOrZero

class DramaDetailActivityOnResumeClosure2x1(
    private val bean: DynamicFreshBean,
    private val activity: DramaDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        val totalQuantity = bean.dataBean?.totalQuantity.toIntOrZero()
        // The start value is the total minus this grant: totalQuantity 120 and quantity 20 count
        // from 100 to 120.
        val preTotalQuantity = totalQuantity - bean.dataBean?.quantity.toIntOrZero()
        activity.binding.tvCoin.startNumberDanceAnimation(preTotalQuantity, totalQuantity)
        activity.binding.root.postDelayed({
            dismissVirtualDialog(bean)
        }, 500)
    }

    private fun dismissVirtualDialog(bean: DynamicFreshBean?) {
        bean?.virtualDialog?.dismissDialog()
    }
}
