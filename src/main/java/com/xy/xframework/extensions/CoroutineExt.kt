package com.xy.xframework.extensions

import com.xy.common.ext.errorLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 启动协程, block 中的异常交给 error(默认只记日志), 不会崩溃
 */
fun CoroutineScope.launchCatch(
    error: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(CoroutineExceptionHandler { _, throwable ->
    error?.invoke(throwable) ?: throwable.errorLog("launchCatch")
}, block = block)
