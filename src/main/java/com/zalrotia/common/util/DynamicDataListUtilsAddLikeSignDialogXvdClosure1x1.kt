/*
 * When the virtual dialog shows, this tags it with a page-scoped id and logs. It then runs the
 * current showWeb hook and adds a DynamicDataListUtilsAddLikeSignDialogXvdClosure1x1x1, built from
 * tag and webDismiss, to the web dialog's dismiss list. Finally it shows the web dialog as
 * "signWeb" in the fragment's child manager.
 */
package com.zalrotia.common.util

import com.cyvozo.base.XThemeBaseFragment
import com.cyvozo.dialog.web.XThemeWebDialog
import com.xy.common.ext.debugLog
import com.xy.xframework.dialog.list.XVirtualDialog
import java.util.concurrent.atomic.AtomicReference

/** 虚拟弹窗展示时弹出 signWeb 弹窗 */
class DynamicDataListUtilsAddLikeSignDialogXvdClosure1x1(
    private val vd1:XVirtualDialog,
    private val ac: XThemeBaseFragment<*, *>,
    private val tag:String,
    private val showWeb:AtomicReference<(() -> Unit)?>,
    private val web: XThemeWebDialog,
    private val webDismiss:AtomicReference<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        // For example, pageCode "home" gives "mXThemeVirtualDialog:home".
        vd1.dialogUniqueId = "mXThemeVirtualDialog:${ac.pageCode}"
        debugLog("$tag web VirtualDialog show","@dynamicDataList")
        // The hook is read at call time, so a null value skips this step.
        showWeb.get()?.invoke()
        // This is added before show, and each invocation appends another entry.
        web.dismissCallbackList.add(DynamicDataListUtilsAddLikeSignDialogXvdClosure1x1x1(tag, webDismiss))
        web.show(ac.childFragmentManager, "signWeb")
    }
}
