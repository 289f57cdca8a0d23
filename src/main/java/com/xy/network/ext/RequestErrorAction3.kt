/*
 * A function object that receives an XResponseThrowable; invoking it does nothing.
 */
package com.xy.network.ext

import com.xy.network.XResponseThrowable

object RequestErrorAction3 : (XResponseThrowable) -> Unit {
    override fun invoke(it: XResponseThrowable) {

    }
}
