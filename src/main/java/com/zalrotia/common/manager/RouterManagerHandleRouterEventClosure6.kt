/*
 * Passes the response's isSuccess() result and the response itself to the router callback. A null
 * callback means the response is dropped.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.network.MBResponse
import org.json.JSONObject

class RouterManagerHandleRouterEventClosure6(private val callback: ((Boolean, Any?) -> Unit)?) :
    suspend (MBResponse<JSONObject>) -> Unit {
    override suspend fun invoke(it: MBResponse<JSONObject>) {
        callback?.invoke(it.isSuccess(), it)
    }
}
