/*
 * Shows the payment-error dialog and turns the user's choice into the Boolean that resumes a
 * suspended poll round. Any dialog already showing is dismissed first, so
 * PayManager.errorPayDialog holds only the newest one. The left and service buttons resume with
 * false, and the service button also calls goToService. The right button resumes with true and
 * shows a loading indicator again on the current activity's UI thread.
 */
package com.zalrotia.pay

import android.view.View
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PayManagerShowErrorDialogClosure(
    private val currentActivity: AtomicReference<XBaseActivity<*, *>?>,
    private val retryTime: Int,
    private val continuation: Continuation<Boolean>,
    private val payListener: IPayListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (PayManager.errorPayDialog != null && PayManager.errorPayDialog?.isShowing == true) {
            // Errors while dismissing are printed and ignored, so the old reference is still
            // cleared.
            try {
                PayManager.errorPayDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            PayManager.errorPayDialog = null
        }
        PayManager.errorPayDialog = PayManager.showPayErrorTipDialog(
            context = currentActivity.get()!!,
            retryTime = retryTime,
            clickListener = object : PayErrorDialogClickListener {

                override fun onLeftClick(view: View?) {
                    debugLog("showErrorDialog ==> 选择中断", tag = "XPay")
                    continuation.resume(false)
                }

                override fun onRightClick(view: View?) {
                    debugLog("showErrorDialog ==> 选择继续", tag = "XPay")
                    // Each button resumes the continuation once; the listener does not stop a
                    // second resume.
                    continuation.resume(true)
                    with(ActivityManager.currentActivity as? XBaseActivity<*, *>) {
                        this?.runOnUiThread {
                            showLoading("支付处理中...")
                        }
                    }
                }

                override fun onServiceClick(view: View?) {
                    payListener?.goToService()
                    debugLog("showErrorDialog ==> 选择客服", tag = "XPay")
                    continuation.resume(false)
                }
            },
        )
        // The dialog is shown only while the activity is alive. Its loading indicator is dismissed
        // first so the two don't overlap, and errors from showing are printed and ignored.
        if (!currentActivity.get()!!.isDestroyed) {
            try {
                currentActivity.get()!!.dismissLoading()
                PayManager.errorPayDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
