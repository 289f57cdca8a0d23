/*
 * Handles an event string from the 655 dialog: it clears the showing flag first, then for
 * rightOrDown requests user info before leaving the splash screen.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ui.splash.SplashActivity
import com.xy.xframework.lifecycle.ActivityManager

object NetLaunchManagerShow655DialogClosure : Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(event: String) {
        //状态复归
        NetLaunchManager.dialog655Showing = false
        // Any event other than rightOrDown only resets the flag.
        when (event) {
            "rightOrDown" -> {
                UserManager.requestUserInfo { _ ->
                    val mCurrentActivity = ActivityManager.getCurrentActivity()
                    // Navigation happens only if SplashActivity is still current when the
                    // user-info callback runs.
                    if (mCurrentActivity is SplashActivity) {
                        "/app/MainActivity".navigation()
                        mCurrentActivity.finish()
                    }
                }
            }
        }
    }
}
