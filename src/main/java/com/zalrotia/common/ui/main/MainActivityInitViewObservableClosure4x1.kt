/*
 * After a 500 ms wait, shows DeleteConfirmDialog when the passed flag is true. The dialog's button
 * finishes every activity, exits the app half a second later, clears the shown marker and posts
 * false on the account-deleted bus key.
 */
package com.zalrotia.common.ui.main

import androidx.lifecycle.lifecycleScope
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ui.dialog.DeleteConfirmDialog
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivityInitViewObservableClosure4x1(
    private val it: Boolean,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        if (it) {
            // The shared static showed marker keeps a repeated trigger from opening a second
            // dialog while one is up. It is set here before showing and reset only in the button
            // callback.
            if (!DeleteConfirmDialog.showed) {
                DeleteConfirmDialog.showed = true
                // 该设备已注销
                DeleteConfirmDialog.newInstance("设备已注销", "", "", "退出APP")
                    .putString("mode", "2")
                    .setBtnCallBack {
                        ActivityManager.finishAllActivity()
                        activity.lifecycleScope.launch {
                            delay(500L)
                            ActivityManager.exitApp()
                        }
                        DeleteConfirmDialog.showed = false
                        LiveEventBusKey.USER_ACCOUNT_DELETED.getBoolean().post(false)
                        true
                    }.show(activity)
            }
        }
    }
}
