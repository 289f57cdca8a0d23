/*
 * Holds global switches that gate debug logging for the WebP and PAG views, each logging under its
 * own tag.
 */
package com.cyvozo.manager

import com.xy.common.ext.debugLog

object LogDebugManager {
    var debugWebpView = false
    fun webpDebug(s: String) {
        if (debugWebpView) {
            debugLog(s, tag = "@WebpView")
        }
    }

    var debugPagView = false

    fun pagDebug(s: String) {
        if (debugPagView) {
            debugLog(s, tag = "@PagView")
        }
    }

}
