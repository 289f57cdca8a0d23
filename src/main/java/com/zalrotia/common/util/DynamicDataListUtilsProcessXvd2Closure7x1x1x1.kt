/*
 * Show callback for a virtual dialog. When the dialog actually appears, it tags the dialog with an
 * id built from the web dialog's current page code and marks vdShaw as true. If webDismiss is
 * already true, it then dismisses the dialog on the main thread and resets
 * DynamicDataListUtils.hasAnimationDialogWillShow. Paired with the dismiss closure, whichever of
 * the two events happens second performs the dismissal.
 */
package com.zalrotia.common.util

import androidx.lifecycle.lifecycleScope

import com.cyvozo.dialog.web.XThemeWebDialog
import com.cyvozo.ext.launchMainCatch
import com.xy.common.ext.debugLog
import com.xy.xframework.dialog.list.XVirtualDialog

import java.util.concurrent.atomic.AtomicReference

/**
 * @param dialog 虚拟弹窗, 真正show
 * @param webDialog XThemeWebDialog 用于获取当前页面代码, 区分是哪一个页面
 * @param vdShaw 虚拟弹窗显示出来了没
 * @param webDismiss 网页弹窗是否已消失
 */
class DynamicDataListUtilsProcessXvd2Closure7x1x1x1(private val dialog: XVirtualDialog,  private val webDialog: XThemeWebDialog, private val vdShaw: AtomicReference<Boolean?>, private val webDismiss: AtomicReference<Boolean?>) :
    () -> Unit {
    override fun invoke() {
        showVirtualDialog()
    }

    private fun showVirtualDialog() {
        //现在真正启动弹窗了
        debugLog("sign2 XThemeVirtualDialog show", "@dynamicDataList")
        dialog.apply {
            // For a page code of "abc", the id becomes "mXThemeVirtualDialog2:abc".
            dialogUniqueId =
                "mXThemeVirtualDialog2:${webDialog.showCurrentPageCode}"
            vdShaw.set(true)
            if (webDismiss.get() == true) {
                //网页弹窗已消失, 在主线程关闭虚拟弹窗
                dialog.currentActivity?.lifecycleScope?.launchMainCatch() {
                    debugLog(
                        "xvd2 webDismiss dismissDialog()",
                        "@dynamicDataList"
                    )
                    dialog.dismissDialog()
                    DynamicDataListUtils.hasAnimationDialogWillShow =
                        false
                }
            }
        }
    }

}
