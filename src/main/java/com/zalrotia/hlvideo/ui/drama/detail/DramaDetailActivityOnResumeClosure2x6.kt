/*
 * Animates the coin counter on the detail screen up to the new total, then after 600 ms closes the
 * reward dialog, clears the activity's dialog and animation flags, runs processCircleTask,
 * re-enables user info updates and requests fresh user info.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.databinding.HaoluActivityDramaDetailBinding
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toIntOrZero
import com.zalrotia.common.manager.UserManager

class DramaDetailActivityOnResumeClosure2x6(
    private val bean: DynamicFreshBean,
    private val activity: DramaDetailActivity,
) : () -> Unit {
    override fun invoke() {
        // The count starts at the total minus the awarded quantity. For example, a total of 500
        // and a quantity of 50 animate from 450 to 500.
        val startValue = bean.dataBean?.totalQuantity.toIntOrZero() - bean.dataBean?.quantity.toIntOrZero()
        val endValue = bean.dataBean?.totalQuantity.toIntOrZero()
        val tvCoinAnim = (activity.binding as HaoluActivityDramaDetailBinding).tvCoin
        tvCoinAnim.startNumberDanceAnimation(startValue, endValue)
        tvCoinAnim.postDelayed({
            bean.virtualDialog?.dismissDialog()
            activity.dialogIsShowed = false
            activity.mLocalInfoBean.animationDone = false
            activity.processCircleTask()
            activity.userInfoUpdateDisable = false
            UserManager.requestUserInfo()
        }, 600)
    }
}
