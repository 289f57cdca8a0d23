/*
 * Show callback for the virtual dialog. It gives the dialog a fixed unique id and sets isShow. If
 * isMiss was already true, it runs the stored missBlock on the main thread through
 * launchMainCatch.
 */
package com.zalrotia.common.util

import com.cyvozo.ext.launchMainCatch
import com.xy.common.ext.debugLog
import com.xy.xframework.dialog.list.XVirtualDialog
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.GlobalScope

class DynamicDataListUtilsProcessXvdClosure1x1(
    private val dialog: XVirtualDialog,
    private val isShow: AtomicReference<Boolean?>,
    private val isMiss: AtomicReference<Boolean?>,
    private val missBlock: AtomicReference<(() -> Unit)?>,
) : () -> Unit {
    override fun invoke() {
        debugLog("anim XThemeVirtualDialog show", "@dynamicDataList")
        dialog.dialogUniqueId = "dynamicDataList"
        isShow.set(true)
        if (isMiss.get() == true) {
            // 已错过时，在主线程补执行回调
            if (missBlock.get() != null) {
                GlobalScope.launchMainCatch {
                    // missBlock is read again inside the coroutine, so if it is cleared before
                    // this runs, nothing is invoked.
                    missBlock.get()?.invoke()
                }
            }
        }
    }
}
