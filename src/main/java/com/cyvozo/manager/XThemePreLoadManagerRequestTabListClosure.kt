/*
 * On a tab list request failure, gives the optional callback false and a null result; the error is
 * ignored.
 */
package com.cyvozo.manager

import com.xy.network.XResponseThrowable

class XThemePreLoadManagerRequestTabListClosure(private val callback: ((success: Boolean, result: Any?) -> Unit)?) : (XResponseThrowable) -> Unit {
    override fun invoke(it: XResponseThrowable) {
        callback?.invoke(false, null)
    }
}
