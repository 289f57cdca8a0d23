/*
 * Error handler that takes an XResponseThrowable and does nothing with it.
 */
package com.zalrotia.pay

import com.xy.network.XResponseThrowable

internal object PayManagerPostPayErrorClosure : (XResponseThrowable) -> Unit {

    override fun invoke(it: XResponseThrowable) {
        //TODO 异常上报
    }
}
