/*
 * Passes non-blank strings to o; null or blank strings return first.
 */
package com.xy.common.ext

import f.k.a.o

/**
 *  Toast扩展
 */

/**
 * Debug快速显示Toast
 */
fun String?.debugShow() {
    if (isNullOrBlank()) return
    o.a(this)
}

/**
 * 显示Toast
 */
fun String?.showToast() {
    if (isNullOrBlank()) return
    o.i(this)
}
