/*
 * Runs a response's success handling as a suspend block in two stages: the raw-response callback,
 * then extend-data handling, NetLaunchManager.response and the data callback. A failure in either
 * stage reaches onError as a ResponseThrowable, and complete is then called.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.network.MBResponse
import com.zalrotia.common.network.ResponseThrowable
import com.xy.common.base.XBaseConfig
import kotlinx.coroutines.CoroutineScope

class NetLaunchManagerLaunchRequestSuspendClosure5x1<T>(
    private val successForResponse: (suspend (response: MBResponse<T>) -> Unit)?,
    private val response: MBResponse<T>,
    private val showToast: Boolean,
    private val trackData: String?,
    private val successForData: (suspend (data: T) -> Unit)?,
    private val onError: (e: ResponseThrowable) -> Unit,
    private val complete: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A ResponseThrowable passes through unchanged; any other Exception is wrapped with code
        // 450 and its message, and its stack trace is printed.
        fun th(e: Exception) {
            if (e is ResponseThrowable) {
                onError(e)
            } else {
                onError(ResponseThrowable(450, e.message, e = e))
                e.printStackTrace()
            }
        }
        try {
            successForResponse?.invoke(response)
        } catch (e: Exception) {
            th(e)
            complete()
            // Returning here skips the second stage, so successForData never runs after the
            // raw-response callback fails.
            return
        }
        try {
            // The data is stored under "responseData" only when extendData is non-null.
            response.extendData?.put("responseData", response.data)
            XBaseConfig.extendDataHandle?.handleExtendData(response.extendData)
            // Unchecked cast of the data that NetLaunchManager.response returns.
            val result = NetLaunchManager.response(response, showToast, trackData).data as T
            successForData?.invoke(result)
        } catch (e: Exception) {
            th(e)
        }
        complete()
    }
}
