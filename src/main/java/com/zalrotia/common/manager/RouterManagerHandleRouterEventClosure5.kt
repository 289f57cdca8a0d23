/*
 * Reports any ResponseThrowable to the router callback as a failure and passes the error along as
 * payload. Does nothing if the callback is null.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.network.ResponseThrowable

class RouterManagerHandleRouterEventClosure5(private val callback: ((Boolean, Any?) -> Unit)?) :
    (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        callback?.invoke(false, it)
    }
}
