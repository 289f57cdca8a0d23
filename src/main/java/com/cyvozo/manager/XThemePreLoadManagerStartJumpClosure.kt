/*
 * When a start-jump request fails, prints the error's stack trace, logs the failure and reports
 * false to the callback with no bean.
 */
package com.cyvozo.manager

import com.cyvozo.bean.XThemeStartJumpBean
import com.xy.common.ext.debugLog
import com.xy.network.XResponseThrowable

class XThemePreLoadManagerStartJumpClosure(
    private val callback: ((Boolean, XThemeStartJumpBean?) -> Unit)?
) : (XResponseThrowable) -> Unit {

    override fun invoke(it: XResponseThrowable) {
        it.printStackTrace()
        debugLog("parseExtra : error = "+Unit, "startJump")
        callback?.invoke(false,null)
    }
}
