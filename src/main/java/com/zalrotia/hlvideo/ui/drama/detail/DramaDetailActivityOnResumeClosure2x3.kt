/*
 * Counts the rmb text from the previous red-pack total to the new one, and dismisses no dialog.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toFloatOrZero

class DramaDetailActivityOnResumeClosure2x3(
    private val bean: DynamicFreshBean,
    private val activity: DramaDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        val totalCoin = bean.dataBean?.totalRedPackAmount.toFloatOrZero()
        // A total of 3.5 and an amount of 0.5 start the count at 3.0.
        val preTotalCoin = totalCoin - bean.dataBean?.redPackAmount.toFloatOrZero()
        activity.binding.tvRmb.startNumberDanceAnimation(preTotalCoin, totalCoin)
    }
}
