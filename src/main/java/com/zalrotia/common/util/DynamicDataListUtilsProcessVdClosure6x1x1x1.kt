/*
 * Runs when the code-200 dialog is shown: it labels the dialog, then starts an auth flow through
 * PayManager using the bean's authInfo. The listener turns cancel, fail and success into a Boolean
 * for whatever callback disCallback holds at that moment. When awakenPlat fires, a coroutine
 * watches the activity's lifecycle. If no result arrives after the activity is resumed, it reports
 * failure. Callbacks and the coroutine share the local authWait flag, which is cleared to end the
 * wait.
 */
package com.zalrotia.common.util

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.pay.ISimpleAuthListener
import com.zalrotia.pay.PayManager
import com.xy.common.ext.debugLog
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.dialog.list.XVirtualDialog
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * disCallback is read fresh on every result, so a callback swapped in later still receives it. A
 * null reference drops the result.
 */
class DynamicDataListUtilsProcessVdClosure6x1x1x1(
    private val bean: DynamicDataBean,
    private val dialog: XVirtualDialog,
    private val disCallback: AtomicReference<((Boolean) -> Unit)?>,
    private val act: Activity
) : () -> Unit {
    override fun invoke() {
        DynamicDataListUtils.log("showed dynamicCode 200")
        debugLog(
            "startAliSimpleAuth H5调起阿里授权 , trackData = 614，" +
            "authInfo = ${bean.authInfo}", "authFail")
        // The label is set before the auth call, so it already identifies the placeholder dialog
        // while auth runs.
        dialog.dialogUniqueId = "200支付宝授权 占位弹窗"

        // Captured by the listener and by the coroutine; true means a result is still pending.
        var authWait = false
        // The track data "614" matches the value written in the debug log above.
        PayManager.startAliSimpleAuth(bean.authInfo, "614", object : ISimpleAuthListener() {
            override fun authCancel(result: AuthResult) {
                super.authCancel(result)
                authWait = false
                disCallback.get()?.invoke(false)
                DynamicDataListUtils.log("startAliSimpleAuth, 收到 authCancel")
            }

            override fun authFail(result: AuthResult) {
                super.authFail(result)
                authWait = false
                disCallback.get()?.invoke(false)
                DynamicDataListUtils.log("startAliSimpleAuth, 收到 authFail")
            }

            override fun authSuccess(result: AuthResult) {
                super.authSuccess(result)
                authWait = false
                // Success is the only path that reports true.
                disCallback.get()?.invoke(true)
                DynamicDataListUtils.log("startAliSimpleAuth, 收到 authSuccess")

            }

            override fun awakenPlat(
                plat: Int,
                webUuid: String?,
                awakenState: Boolean,
                trackData: String?
            ) {
                super.awakenPlat(plat, webUuid, awakenState, trackData)
                DynamicDataListUtils.log("startAliSimpleAuth, 收到 awakenPlat")
                // This scope is not tied to the activity, so the loop ends only through its own
                // checks.
                CoroutineScope(Dispatchers.Default).launch {
                    delay(2000)
                    authWait = true
                    if (!authWait) return@launch
                    delay(500)
                    // Wait for an auth result; once back in the resumed activity, give it 5s before reporting failure
                    while (true) {
                        // The cast assumes act is an MBBaseActivity so its lifecycle can be
                        // polled.
                        val currentState = (act as MBBaseActivity<*, *>).lifecycle.currentState
                        if (currentState == Lifecycle.State.RESUMED) {
                            // With the activity already resumed at the first poll, failure is
                            // reported about 2000 + 500 + 5000 = 7.5 s after awakenPlat.
                            delay(5000)
                            if (authWait) {
                                DynamicDataListUtils.log("awakenPlat authWait authFail")
                                disCallback.get()?.invoke(false)
                                authWait = false
                            }
                        } else if (currentState == Lifecycle.State.DESTROYED) {
                            // A destroyed activity ends the wait without invoking disCallback.
                            authWait = false
                        }
                        if (!authWait) break
                        // This is the poll interval while the activity is neither resumed nor
                        // destroyed.
                        delay(500)
                    }
                }
            }
        })
    }
}
