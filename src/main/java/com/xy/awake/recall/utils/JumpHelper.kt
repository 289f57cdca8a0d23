/*
 * Runs the notification-open callback, possibly after launching the app. When the notification
 * activity is the root of its task, gotoNewActivity starts the launch activity and caches the
 * callback. The callback then runs at once only if invoke() has already set shouldJump; otherwise
 * it waits for invoke(). Activities that are not the task root run the callback immediately.
 */
package com.xy.awake.recall.utils

import android.app.Activity
import android.content.Context
import com.xy.awake.recall.ReCallManager
import com.xy.common.ext.infoLog
import com.xy.rcdc.model.XYNotificationMessage

object JumpHelper {

    private var shouldJump: Boolean = false

    private var function: (() -> Unit)? = null

    fun cache(function: (() -> Unit)?) {
        this.function = function
    }

    fun clear() {
        this.function = null
    }

    fun gotoNewActivity(activity: Activity, data: XYNotificationMessage?) {
        infoLog("gotoNewActivity", tag = "XPush")
        val context = activity.applicationContext
        val function: () -> Unit = { ReCallManager.onNotifyReceiver?.onNotifyMessageOpen(context, data) }
        if (activity.isTaskRoot) {
            infoLog("activity is TaskRoot", tag = "XPush")
            openAppByMain(activity)
            cache(function)
            // The flag is reset and the cache cleared, so one earlier invoke() allows exactly one
            // immediate jump.
            if (!shouldJump) return
            shouldJump = false
            clear()
        } else {
            infoLog("activity is not TaskRoot", tag = "XPush")
        }
        function.invoke()
    }

    /**
     * Sets shouldJump even when nothing is cached, so the next task-root gotoNewActivity runs its
     * callback at once.
     */
    fun invoke() {
        shouldJump = true
        function?.invoke()
        clear()
    }

    fun openAppByMain(context: Context) {
        context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName))
    }
}
