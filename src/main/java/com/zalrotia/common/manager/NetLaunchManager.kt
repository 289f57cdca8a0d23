package com.zalrotia.common.manager

import com.zalrotia.common.ext.handle
import com.zalrotia.common.network.MBResponse
import com.zalrotia.common.network.ResponseThrowable
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.xy.common.base.XBaseConfig
import f.k.a.o
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 业务接口（MBResponse）的请求发起与结果分发
 */
object NetLaunchManager {

    // 655（账号在其他设备登录）弹窗是否正在显示
    @Volatile
    var dialog655Showing = false

    // 651/656（网络环境异常）是否已处理
    @Volatile
    var dialog656Showing = false

    /**
     * 请求协程里未捕获的异常只打印，不让应用崩溃
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * 校验业务状态码：非成功时交给全局错误处理（655/656/10010 等），
     * 未被处理且需要提示时弹出 message，然后抛出 ResponseThrowable
     */
    fun <T> response(
        response: MBResponse<T>,
        showToast: Boolean = true,
        trackData: String? = null
    ): MBResponse<T> {
        if (!response.isSuccess()) {
            val errorHandled =
                XBaseConfig.errorHandle?.handleErrorCode(response.code, response.message, trackData) ?: false
            if (!errorHandled && showToast) {
                o.i(response.message)
            }
            val throwable = ResponseThrowable(
                response.code,
                if (errorHandled) null else response.message,
                errorHandled
            )
            throwable.response = response
            throw throwable
        }
        return response
    }

    /**
     * 在 IO 线程执行请求，回到主线程分发结果
     */
    suspend fun <T> launchRequestSuspend(
        showToast: Boolean = true,
        trackData: String? = null,
        block: suspend () -> MBResponse<T>,
        successForData: (suspend (data: T) -> Unit)? = null,
        successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
        error: (ResponseThrowable) -> Unit = {},
        complete: () -> Unit = {},
    ) {
        runCatching {
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess {
            withContext(
                Dispatchers.Main,
                NetLaunchManagerLaunchRequestSuspendClosure5x1(
                    successForResponse, it, showToast, trackData, successForData, error, complete
                )
            )
        }.onFailure {
            if (it is CancellationException) {
                withContext(Dispatchers.Main, NetLaunchManagerLaunchRequestSuspendClosure6x1(complete))
            } else {
                if (showToast) {
                    withContext(Dispatchers.Main) { it.handle() }
                }
                withContext(
                    Dispatchers.Main,
                    NetLaunchManagerLaunchRequestSuspendClosure6x2(error, it, complete)
                )
            }
        }
    }

    /**
     * 在主线程作用域发起请求
     */
    fun <T> requestResponse(
        showToast: Boolean = true,
        trackData: String? = null,
        block: suspend () -> MBResponse<T>,
        before: () -> Unit = NetLaunchManagerRequestResponseClosure,
        successForData: (suspend (data: T) -> Unit)? = null,
        successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
        error: (ResponseThrowable) -> Unit = NetLaunchManagerRequestResponseClosure2,
        complete: () -> Unit = NetLaunchManagerRequestResponseClosure3,
    ): Job {
        return requestResponse(
            CoroutineScope(Dispatchers.Main),
            showToast, trackData, block, before, successForData, successForResponse, error, complete
        )
    }

    /**
     * 在指定作用域发起请求，请求前先执行 before
     */
    fun <T> requestResponse(
        scope: CoroutineScope,
        showToast: Boolean = true,
        trackData: String? = null,
        block: suspend () -> MBResponse<T>,
        before: () -> Unit = NetLaunchManagerRequestResponseClosure4,
        successForData: (suspend (data: T) -> Unit)? = null,
        successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
        error: (ResponseThrowable) -> Unit = NetLaunchManagerRequestResponseClosure5,
        complete: () -> Unit = NetLaunchManagerRequestResponseClosure6,
    ): Job {
        before()
        return scope.launch(exceptionHandler) {
            launchRequestSuspend(showToast, trackData, block, successForData, successForResponse, error, complete)
        }
    }

    /**
     * 业务码 655：账号在其他设备登录
     */
    @Synchronized
    fun show655Dialog() {
        if (dialog655Showing) return
        dialog655Showing = true
        XThemeCommonDialog.newInstance(
            "账户在其他设备登录",
            "账户已在其他设备登录，请检查账号为本人操作",
            textInRightOrDown = "知道了",
            cancelable = true
        )
            .setBtnBlock(NetLaunchManagerShow655DialogClosure)
            .showDialog()
    }
}
