/*
 * Starts, continues and ends named timing spans in WatchMonitor, keyed by tag (default All). Each
 * call does nothing unless XBaseConfig.isWatchMonitor is on and the receiver string is non-blank.
 */
package com.xy.common.ext

import com.xy.common.base.XBaseConfig
import com.xy.common.monitor.WatchMonitor

/**
 *  性能Monitor扩展
 */

/**
 * 开始监控时长
 * @param tag 标志Key:用来标志继续监控和结束监控时长
 */
fun String?.beginMonitor(tag: String = "All") {
    if (XBaseConfig.isWatchMonitor && !isNullOrBlank()) {
        WatchMonitor.beginMonitor(tag, this)
    }
}

/**
 * 继续监控时长
 * @param tag 标志Key:用来标志继续监控和结束监控时长
 */
fun String?.continueMonitor(tag: String = "All") {
    if (XBaseConfig.isWatchMonitor && !isNullOrBlank()) {
        WatchMonitor.continueMonitor(tag, this)
    }
}

/**
 * 结束监控时长
 * @param tag 标志Key:用来标志继续监控和结束监控时长
 */
fun String?.endMonitor(tag: String = "All") {
    if (XBaseConfig.isWatchMonitor && !isNullOrBlank()) {
        // The receiver is checked but not passed; only the tag reaches endMonitor.
        WatchMonitor.endMonitor(tag)
    }
}
