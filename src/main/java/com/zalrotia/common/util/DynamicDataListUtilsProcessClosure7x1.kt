/*
 * Builds an XVirtualDialog that takes the web dialog's page code, queues it on the activity's
 * priority dialog list and stores it in SignUtils.mXThemeVirtualDialog2. The two flags below are
 * passed both to its show callback and to a callback added to the web dialog's dismiss list.
 */
package com.zalrotia.common.util

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.cyvozo.dialog.web.XThemeWebDialog
import com.xy.common.ext.debugLog
import com.xy.xframework.dialog.list.IBaseDialogList
import com.xy.xframework.dialog.list.XVirtualDialog
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class DynamicDataListUtilsProcessClosure7x1(
    private val act: Activity,
    private val webDialog: XThemeWebDialog,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Both flags start false, and each is created once so that both callbacks share the same
        // objects.
        val isShow = AtomicReference<Boolean?>(false)
        val isMiss = AtomicReference<Boolean?>(false)

        XVirtualDialog().apply {
            showCurrentPageCode = webDialog.showCurrentPageCode
            // Throws ClassCastException if act is not an AppCompatActivity.
            currentActivity = act as AppCompatActivity
            showCallbackList.add(DynamicDataListUtilsProcessXvd2Closure7x1x1x1(this, webDialog, isShow, isMiss))
            dismissCallbackList.add {
                debugLog("sign2 XThemeVirtualDialog dismiss", "@dynamicDataList")
            }
            (act as IBaseDialogList).addPriorityDialog(this, 2147483147)
            SignUtils.mXThemeVirtualDialog2 = this
        }

        // Returns the Boolean from adding the callback to the web dialog's dismiss list.
        return webDialog.dismissCallbackList.add(DynamicDataListUtilsProcessClosure7x1x1(isMiss, isShow))
    }
}
