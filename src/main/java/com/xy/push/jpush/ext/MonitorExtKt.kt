package com.xy.push.jpush.ext

import com.xy.common.ext.beginMonitor

fun String?.beginMonitor(): Unit = this.beginMonitor("XPush")

fun String?.endMonitor(): Unit = this.beginMonitor("XPush")
