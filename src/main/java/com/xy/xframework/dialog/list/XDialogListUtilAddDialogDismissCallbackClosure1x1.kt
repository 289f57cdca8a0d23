/*
 * Runs when a dialog is dismissed. Unless the dialog is suspended, it takes the dialog out of
 * util's list, and if it was the current dialog it clears that and asks util to show the next one.
 */
package com.xy.xframework.dialog.list

import android.util.Log

class XDialogListUtilAddDialogDismissCallbackClosure1x1(private val dialog: IBaseDialog, private val util: XDialogListUtil) : () -> Unit {
    override fun invoke() {
        //被挂起的弹框，不响应回调，以保持悬浮在优先级弹框列表中
        if (!dialog.isSuspend) {
            if (util.dialogList.size > 0) util.dialogList.remove(dialog)
            Log.d(util.Tag, "dismissDialog curDialog = ${util.currentDialog?.javaClass?.simpleName},it = ${dialog.javaClass.simpleName}")
            // Only dismissing the current dialog moves the queue on to the next one.
            if (dialog == util.currentDialog) {
                util.currentDialog = null
                //单个弹框消失后，查看是否还有优先级弹框
                util.showDialog()
            }
        }

    }
}
