package com.cyvozo.ext

import com.xy.common.ext.errorLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** 启动协程, block 中的异常交给 fail(默认只记日志), 不会崩溃 */
fun CoroutineScope.launchCatch(
    fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    val scope = this
    return launch(context + CoroutineExceptionHandler { _, throwable ->
        if (fail == null) throwable.errorLog("launchCatch")
        else scope.launch(Dispatchers.Main) { fail(throwable) }
    }, block = block)
}

/** 主线程启动协程 */
fun CoroutineScope.launchMainCatch(
    fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchCatch(fail, Dispatchers.Main, block)

/** IO 线程启动协程 */
fun CoroutineScope.launchIOCatch(
    fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchCatch(fail, Dispatchers.IO, block)

/** Default 线程启动协程 */
fun CoroutineScope.launchDefaultCatch(
    fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchCatch(fail, Dispatchers.Default, block)

/** 切到主线程执行 */
suspend fun <T> withContextMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/** 切到 IO 线程执行 */
suspend fun <T> withContextIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/** 切到 Default 线程执行 */
suspend fun <T> withContextDefault(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Default, block)
