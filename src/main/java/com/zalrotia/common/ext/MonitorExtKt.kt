/*
 * Forwards monitor begin and end calls with the fixed argument "XApp".
 */
package com.zalrotia.common.ext

import com.xy.common.ext.beginMonitor
import com.xy.common.ext.endMonitor

fun String?.beginMonitor() {
    this.beginMonitor("XApp")
}

fun String?.endMonitor() {
    this.endMonitor("XApp")
}
