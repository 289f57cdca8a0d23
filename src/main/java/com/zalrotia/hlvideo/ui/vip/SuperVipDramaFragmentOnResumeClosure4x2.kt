/*
 * Animates the red-pack amount on tvRedBagNum from its value before the latest award up to the new
 * total, then dismisses the bean's virtual dialog.
 */
package com.zalrotia.hlvideo.ui.vip

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toFloatOrZero
import com.xy.common.ext.debugLog

/**
 * 红包金额数字跳动并关闭弹窗
 */
class SuperVipDramaFragmentOnResumeClosure4x2(private val bean: DynamicFreshBean, private val fragment: SuperVipDramaFragment) : () -> Unit {
    override fun invoke() {
        debugLog("dynamicCode2/5", "@dynamicDataList")
        // The start value is the total minus the latest award, e.g. total 12.5 and award 2.5
        // animate from 10.0 to 12.5.
        val beforeNum = bean.dataBean?.totalRedPackAmount.toFloatOrZero() - bean.dataBean?.redPackAmount.toFloatOrZero()
        val afterNum = bean.dataBean?.totalRedPackAmount.toFloatOrZero()
        fragment.binding.tvRedBagNum.startNumberDanceAnimation(beforeNum, afterNum)
        // Dismissal is posted 500 ms later, so the dialog stays up while the number starts moving.
        fragment.binding.root.postDelayed({
            bean.virtualDialog?.dismissDialog()
        }, 500)
    }

}
