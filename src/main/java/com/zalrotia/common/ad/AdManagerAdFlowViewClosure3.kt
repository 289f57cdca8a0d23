/*
 * Drives the cusProbar bar with setProgressValue and, once its callback reports at least 100,
 * finishes the current activity unless it is an XBaseActivity, then calls onClose.
 */
package com.zalrotia.common.ad

import android.view.View
import com.zalrotia.common.view.CusProgressBar
import com.zalrotia.freehappy.R
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.CoroutineScope

class AdManagerAdFlowViewClosure3(
    private val refreshView: View,
    private val onClose: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        refreshView.findViewById<CusProgressBar>(R.id.cusProbar).setProgressValue(100f, 100f, 5000L) {
            if (it >= 100f) {
                val currentActivity = ActivityManager.getCurrentActivity()
                // A null current activity also passes this check, so only onClose runs.
                if (currentActivity !is XBaseActivity<*, *>) {
                    currentActivity?.finish()
                    onClose?.invoke()
                }
            }
        }
    }
}
