/*
 * Suspending block that asks the activity it was given to refresh its data.
 */
package com.zalrotia.common.manager

import android.app.Activity

import com.zalrotia.common.base.MBBaseActivity
import kotlinx.coroutines.CoroutineScope

class WebEventManagerRefreshDataClosure(private val currentActivity: Activity) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast is unchecked, so a non-MBBaseActivity makes invoke throw ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (currentActivity as MBBaseActivity<*, *>).refreshData()
    }
}
