package com.cyvozo.manager

import androidx.lifecycle.viewModelScope
import com.xy.network.NetViewModel
import com.xy.network.XResponse
import com.xy.network.XResponseThrowable
import com.xy.network.ext.xLaunchRequestSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 网络请求: 成功时以 data 回调, 失败时以 null 回调
 * @param showToast 失败时是否提示
 * @param callback 结果回调
 */
fun <T : Any> (suspend () -> XResponse<T>).request(
    showToast: Boolean = true,
    trackData: String? = null,
    callback: suspend (T?) -> Unit,
): Job = CoroutineScope(Dispatchers.Main).launch {
    var result: T? = null
    xLaunchRequestSuspend(showToast, trackData, this@request, successForData = { result = it })
    callback(result)
}

/**
 * 网络请求: 有 viewModel 时随其作用域
 * @param onFailed 失败回调
 * @param onSuccess 成功回调 (data 可空)
 */
fun <T : Any> (suspend () -> XResponse<T>).request(
    viewModel: NetViewModel?,
    showToast: Boolean = true,
    trackData: String? = null,
    onFailed: ((XResponseThrowable) -> Unit)? = null,
    onSuccess: suspend (T?) -> Unit,
): Job = (viewModel?.viewModelScope ?: CoroutineScope(Dispatchers.Main)).launch {
    var failure: XResponseThrowable? = null
    var success = false
    var result: T? = null
    xLaunchRequestSuspend(showToast, trackData, this@request, successForData = { result = it; success = true }, error = { failure = it })
    if (success) onSuccess(result) else failure?.let { onFailed?.invoke(it) }
}
