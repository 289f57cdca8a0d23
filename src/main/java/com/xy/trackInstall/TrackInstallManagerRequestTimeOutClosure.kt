/*
 * Suspends for delayTime milliseconds and then reports the current time to the callback.
 */
package com.xy.trackInstall

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 超时处理
 **/
class TrackInstallManagerRequestTimeOutClosure(
    private val delayTime: Long,
    private val callBack: (Long) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during the delay, the callback never runs.
        delay(delayTime)
        callBack(System.currentTimeMillis())
    }
}
