/*
 * Waits 500 ms in the given coroutine, then exits the app through ActivityManager; cancelling the
 * scope during the wait stops the exit.
 */
package com.zalrotia.common.ui.main

import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MainActivityExitAppClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        ActivityManager.exitApp()
    }
}
