/*
 * A function object that takes an XResponseThrowable; its invoke body is empty.
 */
package com.xy.network.ext

import com.xy.network.XResponseThrowable

object RequestErrorAction2 : (XResponseThrowable) -> Unit {
    override fun invoke(it: XResponseThrowable) {

    }
}
