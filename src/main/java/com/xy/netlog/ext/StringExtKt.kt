@file:JvmName("StringExtKt")

package com.xy.netlog.ext

import com.orhanobut.logger.Logger

/**
 * 调试日志
 *
 * @param tag 日志TAG
 */
fun String.debugLog(tag: String? = "XNetlog") {
    // An explicit null tag replaces the XNetlog default.
    Logger.t(tag).d(this)
}
