/*
 * Counts the rmb text up to the new red-pack total, then dismisses the bean's virtual dialog after
 * 500 ms.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toFloatOrZero

class DramaDetailActivityOnResumeClosure2x2(
    private val bean: DynamicFreshBean,
    private val activity: DramaDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        val totalCoin = bean.dataBean?.totalRedPackAmount.toFloatOrZero()
        // The start value is the total minus this grant, as floats: total 3.5 and amount 0.5 count
        // from 3.0 to 3.5.
        val preTotalCoin = totalCoin - bean.dataBean?.redPackAmount.toFloatOrZero()
        activity.binding.tvRmb.startNumberDanceAnimation(preTotalCoin, totalCoin)
        activity.binding.root.postDelayed({
            dismissVirtualDialog(bean)
        }, 500)
    }

    private fun dismissVirtualDialog(bean: DynamicFreshBean?) {
        bean?.virtualDialog?.dismissDialog()
    }
}
