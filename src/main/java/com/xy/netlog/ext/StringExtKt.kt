@file:JvmName("StringExtKt")

package com.xy.netlog.ext

import f.t.a.i_2

/**
 * 调试日志
 *
 * @param tag 日志TAG
 */
fun String.debugLog(tag: String? = "XNetlog") {
    i_2.b(tag).d(this)
}
