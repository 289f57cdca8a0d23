package com.zalrotia.common.manager

import com.zalrotia.common.network.MBResponse
import com.zalrotia.common.network.ResponseThrowable
import com.xy.common.base.XBaseConfig
import kotlinx.coroutines.CoroutineScope

class NetLaunchManagerLaunchRequestSuspendClosure5x1(
    private val successForResponse: (suspend (response: MBResponse) -> Unit)?,
    private val response: MBResponse,
    private val showToast: Boolean,
    private val trackData: String,
    private val successForData: (suspend (data: Any?) -> Unit)?,
    private val onError: (e: ResponseThrowable) -> Unit,
    private val complete: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fun th(e: Exception) {
            if (e is ResponseThrowable) {
                onError(e)
            } else {
                onError(ResponseThrowable(450, e.message, cause = e))
                e.printStackTrace()
            }
        }
        try {
            successForResponse?.invoke(response)
        } catch (e: Exception) {
            th(e)
            complete()
            return
        }
        try {
            response.extendData?.put("responseData", response.data)
            XBaseConfig.extendDataHandle?.handleExtendData(response.extendData)
            val result = NetLaunchManager.response(response, showToast, trackData).data
            successForData?.invoke(result)
        } catch (e: Exception) {
            th(e)
        }
        complete()
    }
}
