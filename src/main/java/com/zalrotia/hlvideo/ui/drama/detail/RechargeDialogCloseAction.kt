/*
 * Close handler for the recharge web dialog: it clears webDialog first, then shows the unlock
 * overlay again.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.xy.common.ext.debugLog

internal class RechargeDialogCloseAction(
    private val dramaActivity: DramaDetailActivity,
) : () -> Unit {

    override fun invoke() {
        dramaActivity.webDialog = null
        debugLog(
            "付费购买充值弹窗关闭 显示解锁蒙层",
            "showUnlockView"
        )
        dramaActivity.showUnlockView()
    }
}
