/*
 * Animates the coin count on tvCoinNum up to the new total using integers, then dismisses the
 * bean's virtual dialog after 500 ms.
 */
package com.zalrotia.hlvideo.ui.vip

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toIntOrZero

/**
 * 金币数字跳动并关闭弹窗
 */
class SuperVipDramaFragmentOnResumeClosure4x4(private val bean: DynamicFreshBean, private val fragment: SuperVipDramaFragment) : () -> Unit {
    override fun invoke() {
        // With totalQuantity 300 and quantity 50, the count runs from 250 to 300.
        val beforeNum = bean.dataBean?.totalQuantity.toIntOrZero() - bean.dataBean?.quantity.toIntOrZero()
        val afterNum = bean.dataBean?.totalQuantity.toIntOrZero()
        fragment.binding.tvCoinNum.startNumberDanceAnimation(beforeNum, afterNum)
        fragment.binding.root.postDelayed({
            bean.virtualDialog?.dismissDialog()
        }, 500)
    }

}
