/*
 * Reports success to the callback one second after invocation, on the main dispatcher, always with
 * a null payload.
 */
package com.zalrotia.common.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RouterManagerRouterPareClosure6(private val callback: ((Boolean, Any?) -> Unit)?) :
    () -> Unit {
    override fun invoke() {
        // The new scope is not tied to any lifecycle, so the callback fires even after the caller
        // is gone.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000L)
            callback?.invoke(true, null)
        }
    }
}
