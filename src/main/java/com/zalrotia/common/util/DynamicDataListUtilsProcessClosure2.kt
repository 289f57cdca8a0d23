/*
 * Dismiss hook for the animation dialog: it closes the captured virtual dialog and then clears
 * DynamicDataListUtils.hasAnimationDialogWillShow.
 */
package com.zalrotia.common.util

import com.xy.common.ext.debugLog
import com.xy.xframework.dialog.list.XVirtualDialog

/**
 * 动画弹窗 missBlock 回调：关闭虚拟弹窗
 */
class DynamicDataListUtilsProcessClosure2(private val xvd: XVirtualDialog) : () -> Unit {
    override fun invoke() {
        debugLog("anim XThemeVirtualDialog dismiss missBlock", "@dynamicDataList")
        xvd.dismissDialog()
        // The flag is cleared only after dismissDialog returns.
        DynamicDataListUtils.hasAnimationDialogWillShow = false
    }
}
