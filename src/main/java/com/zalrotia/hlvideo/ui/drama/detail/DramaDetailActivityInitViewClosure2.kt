/*
 * Waits one second, then queues the floating-window permission dialog through the activity's
 * addPriorityDialog and writes a debug line.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.ui.dialog.FloatPermissionDialog
import com.xy.common.ext.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DramaDetailActivityInitViewClosure2(
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the calling scope during this wait stops the dialog from being queued.
        delay(1000)
        activity.addPriorityDialog(FloatPermissionDialog())
        debugLog("短剧详情 悬浮窗权限弹窗", "LockScreen")
    }
}
