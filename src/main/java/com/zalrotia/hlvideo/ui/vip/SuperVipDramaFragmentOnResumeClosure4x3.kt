/*
 * Runs the same red-pack number animation as the 4x2 closure but leaves the virtual dialog open.
 */
package com.zalrotia.hlvideo.ui.vip

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toFloatOrZero
import com.xy.common.ext.debugLog

/**
 * 红包金额数字跳动
 */
class SuperVipDramaFragmentOnResumeClosure4x3(private val bean: DynamicFreshBean, private val fragment: SuperVipDramaFragment) : () -> Unit {
    override fun invoke() {
        debugLog("dynamicCode3/6", "@dynamicDataList")
        // The animation starts at the total minus the latest award, e.g. total 8.0 and award 1.5
        // run from 6.5 to 8.0.
        val beforeNum = bean.dataBean?.totalRedPackAmount.toFloatOrZero() - bean.dataBean?.redPackAmount.toFloatOrZero()
        val afterNum = bean.dataBean?.totalRedPackAmount.toFloatOrZero()
        fragment.binding.tvRedBagNum.startNumberDanceAnimation(beforeNum, afterNum)
    }
}
