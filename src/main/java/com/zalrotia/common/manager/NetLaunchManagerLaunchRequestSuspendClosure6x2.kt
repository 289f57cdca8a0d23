/*
 * Suspend block that passes a Throwable to onError, wrapped as a ResponseThrowable with code 450
 * and its message, then calls complete.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

class NetLaunchManagerLaunchRequestSuspendClosure6x2(
    private val onError: (e: ResponseThrowable) -> Unit,
    private val e: Throwable,
    private val complete: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onError(ResponseThrowable(450, e.message, e = e))
        complete()
    }
}
