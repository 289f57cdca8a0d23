/*
 * After a 500 ms pause, hides view d. If the account was deleted, it then shows a "device
 * deregistered" dialog whose only button closes every activity and exits the app.
 */
package com.zalrotia.common.ui.splash

import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ui.dialog.DeleteConfirmDialog
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivityInitViewObservableClosure1x1(
    private val activity: SplashActivity,
    private val accountDeleted: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        activity.binding.d.isGone = true
        if (accountDeleted) {
            // The static showed flag stops a second dialog from opening while one is already up.
            // It is cleared again inside the button callback.
            if (!DeleteConfirmDialog.showed) {
                DeleteConfirmDialog.showed = true
                DeleteConfirmDialog.newInstance(
                    "设备已注销",
                    "",
                    "",
                    "退出APP"
                ).putString("mode", "2")
                    .setBtnCallBack {
                        //退出APP
                        ActivityManager.finishAllActivity()
                        // The exit is deferred 500 ms in a coroutine, so the flag reset and event
                        // post below run before the app exits.
                        activity.lifecycleScope.launch {
                            delay(500)
                            ActivityManager.exitApp()
                        }
                        DeleteConfirmDialog.showed = false
                        // Posts false on the account-deleted event so that observers see the
                        // deleted state as cleared.
                        LiveEventBusKey.USER_ACCOUNT_DELETED.getBoolean().post(false)
                        true
                    }.show(activity)
            }
        }
    }
}
