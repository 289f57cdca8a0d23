/*
 * Wraps a suspend lambda that returns an XResponse into a launched coroutine and routes its
 * outcome to callbacks. Every entry point ends in scope.request, which launches
 * xLaunchRequestSuspend; when no scope is given, a new Main-dispatched scope is made per call. The
 * block runs on Dispatchers.IO and all callbacks run on Dispatchers.Main. On success the order is
 * successForResponse, extend-data handling, the error-code check, then successForData. Failures
 * become XResponseThrowable, and the global handlers in XBaseConfig are consulted along the way.
 */
package com.xy.network.ext

import com.xy.common.base.XBaseConfig
import com.xy.network.NetViewModel
import com.xy.network.XResponse
import com.xy.network.XResponseThrowable
import f.k.a.o
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  网络请求
 * @param block 请求体方法，必须要用suspend关键字修饰
 * @param error 失败回调
 * @param successForData 成功回调
 * @param successForResponse 成功回调  访问完整Response处理完整数据
 */
fun <T : Any> (suspend () -> XResponse<T>).request(
    viewModel: NetViewModel?,
    loadingTitle: String? = "努力加载中...",
    showToast: Boolean = true,
    showLoading: Boolean = false,
    trackData: String? = null,
    error: (XResponseThrowable) -> Unit = {},
    successForResponse: (suspend (XResponse<T>) -> Unit)? = null,
    successForData: (suspend (T) -> Unit)? = null,
): Job {
    // When viewModel is null, the elvis falls back to the scope-less overload, which drops
    // loadingTitle and showLoading.
    return viewModel?.xRequestResponse(
        loadingTitle,
        showToast,
        showLoading,
        trackData, this,
        successForData,
        successForResponse,
        error
    ) ?: xRequestResponse(
        showToast,
        trackData,
        this,
        error,
        successForData,
        successForResponse,
    )
}

/**
 *  网络请求
 * @param block 请求体方法，必须要用suspend关键字修饰
 * @param error 失败回调
 * @param successForData 成功回调
 * @param successForResponse 成功回调  访问完整Response处理完整数据
 */
fun <T : Any> (suspend () -> XResponse<T>).request(
    showToast: Boolean = true,
    trackData: String? = null,
    error: (XResponseThrowable) -> Unit = {},
    successForResponse: (suspend (XResponse<T>) -> Unit)? = null,
    successForData: (suspend (T) -> Unit)? = null,
): Job {
    // No scope is passed here, so the request runs in a fresh Main scope; the returned Job is the
    // only handle for cancelling it.
    return xRequestResponse(
        showToast, trackData, this, error, successForData, successForResponse,
    )
}

/**
 * Parameter order differs from the extension overloads (successForData before successForResponse,
 * error after them), so positional callers must follow this order.
 */
fun <T : Any> CoroutineScope.request(
    showToast: Boolean = true,
    trackData: String? = null,
    block: suspend () -> XResponse<T>,
    successForData: (suspend (T) -> Unit)? = null,
    successForResponse: (suspend (XResponse<T>) -> Unit)? = null,
    error: (XResponseThrowable) -> Unit = {},
    complete: () -> Unit = {},
): Job {
    return launch {
        xLaunchRequestSuspend(
            showToast,
            trackData,
            block,
            successForData,
            successForResponse,
            error,
            complete
        )
    }
}

/**
 * Only code 1 passes. For any other code, errorHandle may claim it; e.g. code 0 claimed by the
 * handler gives XResponseThrowable(0, null, true) with no toast, while an unclaimed one keeps
 * message.
 */
internal fun <T> XResponse<T>.xHandleErrorCode(showToast: Boolean = true, trackData: String? = null): XResponse<T> {
    if (this.code != 1) {
        var errorHandled = false
        XBaseConfig.errorHandle?.let {
            errorHandled = it.handleErrorCode(code, message, trackData)
        }
        if (!errorHandled && showToast) {
            o.i(message)
        }
        val eThrowable = XResponseThrowable(
            code,
            if (errorHandled) null else message,
            errorHandled,
        )
        // The failing response is attached so error callbacks can read its full body.
        eThrowable.response = this
        throw eThrowable
    }
    return this
}

/**
 * Copies data into extendData under "responseData" before the handler sees it; when extendData is
 * null, the handler is still called, with null.
 */
internal fun <T> XResponse<T>.xHandleExtendData() {
    extendData?.run {
        put("responseData", data)
    }
    XBaseConfig.extendDataHandle?.handleExtendData(extendData)
}

suspend fun <T> xLaunchRequestSuspend(
    showToast: Boolean = true,
    trackData: String? = null,
    block: suspend () -> XResponse<T>,
    successForData: (suspend (T) -> Unit)? = null,
    successForResponse: (suspend (XResponse<T>) -> Unit)? = null,
    error: ((XResponseThrowable) -> Unit)? = null,
    complete: (() -> Unit)? = null,
) {
    // runCatching also captures cancellation thrown out of withContext, which onFailure separates
    // out.
    runCatching {
        withContext(Dispatchers.IO) {
            block()
        }
    }.onSuccess {
        //processing the Main
        withContext(Dispatchers.Main) {
            // successForResponse runs before the code check, so it also sees failed responses;
            // successForData is reached only for code 1.
            try {
                successForResponse?.invoke(it)
                it.xHandleExtendData()
                it.xHandleErrorCode(showToast, trackData)
                successForData?.invoke(it.data as T)
            } catch (e: Exception) { //捕获成功回调中的异常
                // Anything else thrown by the callbacks or the cast is wrapped with code 450 and
                // the original as cause.
                if (e is XResponseThrowable) {//自定义错误
                    error?.invoke(e)
                } else {
                    //其它错误
                    error?.invoke(
                        XResponseThrowable(
                            450,
                            e.message,
                            false,
                            e,
                        )
                    )
                }
            }
            // complete runs after either success or error.
            complete?.invoke()
        }
    }.onFailure {
        // Cancelled requests skip exceptionHandle and error and only call complete.
        if (it is CancellationException) {
            withContext(Dispatchers.Main) {
                complete?.invoke()
            }
        } else {
            //处理异常
            withContext(Dispatchers.Main) {
                // The global exception handler runs before the caller's error callback, which
                // receives code 450 wrapping the original throwable.
                XBaseConfig.exceptionHandle?.handleException(it, showToast)
                error?.invoke(
                    XResponseThrowable(
                        450,
                        it.message,
                        false,
                        it,
                    )
                )
                complete?.invoke()
            }
        }
    }
}

fun <T : Any> xRequestResponse(
    scope: CoroutineScope,
    showToast: Boolean = true,
    trackData: String? = null,
    block: suspend () -> XResponse<T>,
    error: (XResponseThrowable) -> Unit = {},
    successForData: (suspend (T) -> Unit)? = null,
    successForResponse: (suspend (XResponse<T>) -> Unit)? = null,
    complete: () -> Unit = {}
): Job {
    return scope.request(showToast, trackData, block, successForData, successForResponse, error, complete)
}

fun <T : Any> xRequestResponse(
    showToast: Boolean = true,
    trackData: String? = null,
    block: suspend () -> XResponse<T>,
    error: (XResponseThrowable) -> Unit = {},
    successForData: (suspend (T) -> Unit)? = null,
    successForResponse: (suspend (XResponse<T>) -> Unit)? = null,
    complete: () -> Unit = {},
): Job {
    return xRequestResponse(
        CoroutineScope(Dispatchers.Main),
        showToast, trackData, block, error, successForData, successForResponse, complete)
}
