/*
 * Suspend step that marks an animation dialog as pending and queues the virtual dialog at
 * Int.MAX_VALUE priority. Depending on closeSignWeb and bool, it also dismisses and nulls
 * SignUtils' two virtual dialogs.
 */
package com.zalrotia.common.util

import android.app.Activity
import com.xy.xframework.dialog.list.IBaseDialogList
import com.xy.xframework.dialog.list.XVirtualDialog
import kotlinx.coroutines.CoroutineScope

class DynamicDataListUtilsProcessClosure3(
    private val act: Activity,
    private val xvd: XVirtualDialog,
    private val closeSignWeb: Boolean,
    private val bool: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
       // act must implement IBaseDialogList, or the cast below throws ClassCastException after
       // this flag is already true.
       DynamicDataListUtils.hasAnimationDialogWillShow = true
        (act as IBaseDialogList).addPriorityDialog(xvd,Int.MAX_VALUE,true)
        //关闭 mXThemeVirtualDialog
        if (closeSignWeb) {
            SignUtils.mXThemeVirtualDialog?.dismissDialog()
            // The reference is nulled after dismissal so later null checks see no dialog.
            SignUtils.mXThemeVirtualDialog = null
        }
        //关闭 mXThemeVirtualDialog2
        if (bool) {
            SignUtils.mXThemeVirtualDialog2?.dismissDialog()
            SignUtils.mXThemeVirtualDialog2 = null
        }
    }
}
