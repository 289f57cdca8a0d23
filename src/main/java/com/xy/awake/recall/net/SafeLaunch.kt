/*
 * Launches block with a handler that prints any uncaught exception and passes it to fail. The
 * handler only takes effect on a root coroutine, such as one launched in GlobalScope.
 */
package com.xy.awake.recall.net

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

//捕获协程异常并回调 fail
fun CoroutineScope.safeLaunch(
    block: suspend CoroutineScope.() -> Unit,
    fail: (throwable: Throwable) -> Unit = {}
): Job {
    return launch(CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        fail(throwable)
    }) {
        block()
    }
}
