/*
 * Wraps API calls that return MBResponse in coroutine launches routed through NetLaunchManager,
 * and maps thrown errors to prompts for the user. The CoroutineScope variant runs before on the
 * caller's thread first, then launches with NetLaunchManager's exception handler. The
 * lambda-receiver variants pass the suspend block itself to requestResponse. When a view model is
 * given, the request runs in its scope and loading show and dismiss are passed as the before and
 * complete callbacks.
 */
package com.zalrotia.common.ext

import androidx.lifecycle.viewModelScope
import com.zalrotia.common.MyApplication
import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.manager.NetLaunchManager
import com.zalrotia.common.network.MBResponse
import com.zalrotia.common.network.ResponseThrowable
import com.xy.xframework.extensions.networkAvailable
import com.xy.xframework.lifecycle.ActivityManager
import f.k.a.o
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * 在协程作用域内发起接口请求，请求前先执行before
 * @param showToast Boolean 是否对result内数据结构异常弹出异常提示
 * @param trackData String?
 * @param block 请求方法
 * @param before 请求前回调
 * @param successForData result中data数据的成功回调
 * @param successForResponse http请求成功,回调数据与状态
 * @param error 请求错误回调
 * @param complete 请求结束回调
 * @return Job
 */
fun <T> CoroutineScope.request(
    showToast: Boolean = true,
    trackData: String? = null,
    block: suspend () -> MBResponse<T>,
    before: () -> Unit = {},
    successForData: (suspend (data: T) -> Unit)? = null,
    successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
    error: (ResponseThrowable) -> Unit = {},
    complete: () -> Unit = {},
): Job {
    // before() runs synchronously ahead of launch, so it has already run even if the coroutine
    // starts later or its scope is already cancelled.
    before()
    // NetLaunchManager.exceptionHandler is added to this scope's context for the new coroutine,
    // and the returned Job lets the caller cancel the request.
    return launch(
        context = NetLaunchManager.exceptionHandler
    ) {
        // Every callback, complete included, is handed on unchanged, so when and whether each one
        // runs is decided inside launchRequestSuspend.
        NetLaunchManager.launchRequestSuspend(
            showToast, trackData, block, successForData, successForResponse, error, complete
        )
    }
}

/**
 * 发起接口请求
 * @param showToast Boolean 是否对result内数据结构异常弹出异常提示
 * @param trackData String?
 * @param error 请求错误回调
 * @param successForResponse http请求成功,回调数据与状态
 * @param successForData result中data数据的成功回调
 * @return Job
 */
fun <T> (suspend () -> MBResponse<T>).request(
    showToast: Boolean = true,
    trackData: String? = null,
    error: (ResponseThrowable) -> Unit = { },
    successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
    successForData: (suspend (data: T) -> Unit)? = null,
): Job {
    // No scope is passed here, so the overload of requestResponse without a scope decides where
    // the receiver block runs.
    return NetLaunchManager.requestResponse(
        showToast,
        trackData,
        this,
        successForData = successForData,
        successForResponse = successForResponse,
        error = error
    )
}

/**
 * 发起接口请求，vm不为空时在其viewModelScope中请求并可显示loading
 * @param vm BaseViewModel?
 * @param loadingTitle String? loading标题
 * @param showToast Boolean
 * @param showLoading Boolean 是否需要显示loading
 * @param trackData String?
 * @param error 请求错误回调
 * @param successForResponse http请求成功,回调数据与状态
 * @param successForData result中data数据的成功回调
 * @return Job
 */
fun <T> (suspend () -> MBResponse<T>).request(
    vm: MBBaseViewModel?,
    loadingTitle: String? = "加载中...",
    showToast: Boolean = true,
    showLoading: Boolean = false,
    trackData: String? = null,
    error: (ResponseThrowable) -> Unit = { },
    successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
    successForData: (suspend (data: T) -> Unit)? = null
): Job =
    vm?.let {
        // With a non-null vm the request is bound to vm.viewModelScope, which cancels it when the
        // view model is cleared. The trailing lambda fills the final complete slot. With a null vm
        // the call falls through to the overload without a scope, and loadingTitle and showLoading
        // have no effect.
        NetLaunchManager.requestResponse(
            vm.viewModelScope,
            showToast,
            trackData,
            this,
            {
                // Show and dismiss test the same flag, so a request that never showed loading
                // never calls dismissLoading.
                if (showLoading) {
                    vm.showLoading(loadingTitle)
                }
            },
            successForData,
            successForResponse,
            error
        ) {
            // This is the dismiss half of the pair, run from the complete slot.
            if (showLoading) {
                vm.dismissLoading()
            }
        }
    } ?: NetLaunchManager.requestResponse(
        showToast,
        trackData,
        this,
        successForData = successForData,
        successForResponse = successForResponse,
        error = error
    )


/**
 * 网络类异常给出网络提示，其他异常提示其信息，取消异常不提示；最后执行callback
 */
fun Throwable.handle(callback: ((Throwable) -> Unit)? = null) {
    // Cancellations produce no prompt, but the callback at the end still receives them.
    if (this !is CancellationException) {
        when (this) {
            is HttpException, is ConnectException, is TimeoutCancellationException, is UnknownHostException -> {
                // For network-type failures, connectivity is checked to choose between a "no
                // network" message and a "try again later" message.
                val hasConnected =
                    MyApplication.instance.networkAvailable()
                if (!hasConnected) {
                    o.i("当前网络不可用，请检查你的网络设置")
                } else {
                    // When the network is connected, the retry message is passed to o.i only while
                    // the app is in the foreground; otherwise nothing is passed.
                    if (ActivityManager.isApplicationInForeground()) {
                        o.i("网络异常，请稍后重试")
                    }
                }
            }
            else -> {
                // Any other exception passes its message, which may be null, straight to o.i.
                o.i(this.message)
            }
        }
    }
    // callback runs for every throwable, including cancellations and failures whose message was
    // suppressed in the background.
    callback?.invoke(this)
}
