/*
 * Forwards each receiver, nullable included, to the same-named com.xy.common.ext function with the
 * fixed first argument "XApp"; releaseLog also forwards isUpload.
 */
package com.zalrotia.common.ext

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog
import com.xy.common.ext.releaseLog

fun String?.debugLog() {
    this.debugLog("XApp")
}

fun String?.infoLog() {
    this.infoLog("XApp")
}

fun Throwable?.errorLog() {
    this.errorLog("XApp")
}

fun Exception?.errorLog() {
    this.errorLog("XApp")
}

fun String?.releaseLog(isUpload: Boolean) {
    this.releaseLog("XApp", isUpload)
}

fun String?.errorLog() {
    this.errorLog("XApp")
}
