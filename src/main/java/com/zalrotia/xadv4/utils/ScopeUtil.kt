/*
 * Awaits a list of Deferred Int tasks on the main dispatcher and passes their results to an
 * optional callback. An empty list invokes the callback at once, synchronously, with an empty
 * list.
 */
package com.zalrotia.xadv4.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ScopeUtil {

    fun scopeAsync(
        blockList: List<Deferred<Int>>,
        callback: ((List<Int>) -> Unit)? = null
    ) {
        val results = mutableListOf<Int>()
        if (blockList.isNotEmpty()) {
            // A new scope is created for each call, and the callback runs on the main dispatcher
            // after every await completes.
            CoroutineScope(Dispatchers.Main).launch {
                // Awaited in order, so results match the order of blockList
                for (task in blockList.toList()) {
                    // If an await throws, the loop stops and the callback is not invoked.
                    results.add(task.await())
                }
                callback?.invoke(results)
            }
        }else {
            callback?.invoke(results)
        }
    }

}
