/*
 * Polls the clock once a second until the config's end time passes, then queues the reward dialog.
 */
package com.zalrotia.common.util

import com.cyvozo.ext.withContextMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AdIgnoreUtilsCheckUserAdFreeClosure2x1x1(
    private val config: AdFloatViewConfig
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var curTime = System.currentTimeMillis()
        while (curTime < config.endTime) {
            curTime = System.currentTimeMillis()
            //per second
            delay(1000)
        }
        // On the main thread, showStart false attaches the exit dialog's show callback.
        withContextMain {
            AdIgnoreUtils.onFloatIconClick(false)
        }
    }
}
