/*
 * Suspend block that only calls complete and ignores the coroutine scope it receives.
 */
package com.zalrotia.common.manager

import kotlinx.coroutines.CoroutineScope

class NetLaunchManagerLaunchRequestSuspendClosure6x1(
    private val complete: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        complete()
    }
}
