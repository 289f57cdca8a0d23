/*
 * Logs elapsed milliseconds between checkpoints, keeping one start time per tag in a shared map.
 */
package com.xy.common.monitor

import androidx.annotation.Keep

@Keep
object WatchMonitor {

    private var timeDB : MutableMap<String?, Long>? = mutableMapOf()

    fun beginMonitor(tag: String? = "All", key: String?){
        if (key==null || key.isBlank()) return
        timeDB?.put(tag ?: "All",System.currentTimeMillis())
        WatchLog.verbose("Monitor_${tag}", "$key >>>>>>>>")
    }

    fun continueMonitor(tag: String? = "All",key: String?){
        if (key==null || key.isBlank()) return
        // With no prior begin for this tag, the start time defaults to now, so the logged cost is
        // about 0 ms.
        val longTime = timeDB?.get(tag ?: "All") ?: System.currentTimeMillis()
        // Resetting the start makes each call measure time since the previous checkpoint, not
        // since beginMonitor.
        timeDB?.put(tag ?: "All",System.currentTimeMillis())
        WatchLog.verbose("Monitor_${tag}", "$key <<<<<<<< cost time:${System.currentTimeMillis()-longTime} ms")
    }

    fun endMonitor(tag: String? = "All"){
        timeDB?.put(tag ?: "All",0)
    }
}
