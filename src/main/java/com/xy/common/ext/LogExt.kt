/*
 * Forwards messages or throwables to WatchLog under a tag that defaults to XCommon. Every helper
 * except releaseLog returns at once when XBaseConfig.isWatchLog is false. releaseLog always logs,
 * under a tag prefixed with releaseLog_, and can also pass the message to XBaseConfig.uploadLog.
 * The top-level functions at the end take the message as a parameter; JvmName keeps them from
 * clashing with the extension forms, which compile to the same JVM signature.
 */
package com.xy.common.ext

import com.xy.common.base.XBaseConfig
import com.xy.common.monitor.WatchLog

/**
 *  Log扩展
 */

fun String?.assertLog(tag: String? = "XCommon") {
    if (!XBaseConfig.isWatchLog) return
    WatchLog.assert_(tag, this)
}

fun String?.debugLog(tag: String? = "XCommon") {
    if (!XBaseConfig.isWatchLog) return
    WatchLog.debug(tag, this)
}

fun String?.errorLog(tag: String? = "XCommon") {
    if (!XBaseConfig.isWatchLog) return
    WatchLog.error(tag, this)
}

fun String?.infoLog(tag: String? = "XCommon") {
    if (!XBaseConfig.isWatchLog) return
    WatchLog.info(tag, this)
}

fun Throwable?.errorLog(tag: String? = "XCommon") {
    if (!XBaseConfig.isWatchLog) return
    // Null goes in the message slot and the throwable is passed separately.
    WatchLog.error(tag, null, this)
}

fun String?.jsonLog(tag: String? = "XCommon") {
    if (!XBaseConfig.isWatchLog) return
    WatchLog.json(tag, this)
}

/**
 * Not gated by isWatchLog, so this runs even when the other helpers are switched off.
 */
fun String?.releaseLog(tag: String? = "XCommon", isUpload: Boolean) {
    WatchLog.debug("releaseLog_$tag", this)
    if (isUpload) {
        // Does nothing when no uploader is set; the uploader gets the raw tag, not the releaseLog_
        // prefixed one.
        XBaseConfig.uploadLog?.upload(tag, this)
    }
}

fun Throwable?.uncaughtException(tag: String? = "XCommon") {
    if (!XBaseConfig.isWatchLog) return
    WatchLog.uncaughtException(tag, null, this)
}

fun String?.verboseLog(tag: String? = "XCommon") {
    if (!XBaseConfig.isWatchLog) return
    WatchLog.verbose(tag, this)
}

fun String?.warnLog(tag: String? = "XCommon") {
    if (!XBaseConfig.isWatchLog) return
    WatchLog.warn(tag, this)
}

fun String?.xmlLog(tag: String? = "XCommon") {
    if (!XBaseConfig.isWatchLog) return
    WatchLog.xml(tag, this)
}

// 以 debugLog(msg, tag) 的形式调用
@JvmName("debugLogMsg")
fun debugLog(msg: String?, tag: String? = "XCommon") = msg.debugLog(tag)

@JvmName("infoLogMsg")
fun infoLog(msg: String?, tag: String? = "XCommon") = msg.infoLog(tag)

@JvmName("errorLogMsg")
fun errorLog(msg: String?, tag: String? = "XCommon") = msg.errorLog(tag)

@JvmName("errorLogThrowable")
fun errorLog(throwable: Throwable?, tag: String? = "XCommon") = throwable.errorLog(tag)
