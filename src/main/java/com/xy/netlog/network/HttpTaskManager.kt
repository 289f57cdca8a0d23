/*
 * Runs work off the caller's thread: each Runnable is launched in GlobalScope on the IO dispatcher
 * inside a 10-second timeout, so execute returns at once.
 */
package com.xy.netlog.network

import com.orhanobut.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object HttpTaskManager {

    fun execute(runnable: Runnable) {
        GlobalScope.launch(Dispatchers.IO) {
            withTimeoutOrNull(10_000) {
                try {
                    runnable.run()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.t("NetLogManager").e(e, "HttpTaskManager.execute()")
                }
            }
        }
    }
}
