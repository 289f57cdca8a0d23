package com.xy.netlog.network

import f.t.a.i_2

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
                    i_2.b("NetLogManager").k(e, "HttpTaskManager.execute()")
                }
            }
        }
    }
}
