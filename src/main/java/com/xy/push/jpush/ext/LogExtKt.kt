/*
 * Lets callers log a String, Throwable or Exception, null allowed, through the common log helpers
 * with the tag fixed to "XPush".
 */
package com.xy.push.jpush.ext

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog

fun String?.debugLog(): Unit = this.debugLog("XPush")

fun String?.errorLog(): Unit = this.errorLog("XPush")

fun Throwable?.errorLog(): Unit = this.errorLog("XPush")

fun Exception?.errorLog(): Unit = this.errorLog("XPush")

fun String?.infoLog(): Unit = this.infoLog("XPush")
