/*
 * Animates binding.s with totalQuantity minus quantity and totalQuantity. After 600 ms it
 * dismisses the dialog, clears animationDone2, refreshes the float window, requests user info and
 * resumes the circle task, in that order.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toIntOrZero
import com.zalrotia.common.manager.UserManager

class ShortVideoFragmentOnResumeClosure2x7(
    private val bean: DynamicFreshBean,
    private val fragment: ShortVideoFragment
) : () -> Unit {
    override fun invoke() {
        val total = bean.dataBean?.totalQuantity.toIntOrZero()
        // Not clamped, so 5 minus 7 passes a start value of -2.
        val n = total - bean.dataBean?.quantity.toIntOrZero()
        fragment.binding.s.startNumberDanceAnimation(
            n,
            total
        )
        fragment.binding.s.postDelayed({
            bean.virtualDialog?.dismissDialog()
            fragment.mLocalInfoBean.animationDone2 = false
            fragment.refreshFloatWindow()
            UserManager.requestUserInfo()
            fragment.processCircleTask()
        }, 600)
    }
}
