/*
 * Calls the common begin and end monitor helpers with the tag "XPush".
 */
package com.xy.push.jpush.ext

import com.xy.common.ext.beginMonitor
import com.xy.common.ext.endMonitor

fun String?.beginMonitor(): Unit = this.beginMonitor("XPush")

fun String?.endMonitor(): Unit = this.endMonitor("XPush")
