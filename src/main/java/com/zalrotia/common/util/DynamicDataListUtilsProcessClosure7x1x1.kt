/*
 * Dismiss half of a two-sided handshake: it records that the web dialog is gone and, if the
 * virtual dialog already reported being shown, dismisses the shared
 * SignUtils.mXThemeVirtualDialog2 and clears that field.
 */
package com.zalrotia.common.util

import com.xy.common.ext.debugLog

import java.util.concurrent.atomic.AtomicReference

/**
 * @param webDismiss 网页弹窗是否已消失
 * @param vdShaw 虚拟弹窗显示出来了没
 */
class DynamicDataListUtilsProcessClosure7x1x1(private val webDismiss: AtomicReference<Boolean?>, private val vdShaw: AtomicReference<Boolean?>) :
    () -> Unit {
    override fun invoke() {
        dismissWhenShown()
    }

    private fun dismissWhenShown() {
        webDismiss.set(true)
        if (vdShaw.get() == true) {
            debugLog("xvd2 vdShaw dismissDialog()", "@dynamicDataList")
            SignUtils.mXThemeVirtualDialog2?.dismissDialog()
            SignUtils.mXThemeVirtualDialog2 = null
        }
    }

}
