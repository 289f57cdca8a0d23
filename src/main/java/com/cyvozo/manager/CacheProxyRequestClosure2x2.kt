package com.cyvozo.manager

import com.cyvozo.ext.withContextDefault
import com.xy.network.XResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 请求"对比"数据 - 网络数据比较
 */
class CacheProxyRequestClosure2x2(
    private val cr: XResponse<Any>,
    private val proxy: CacheProxy<Any?>,
    private val scope: CoroutineScope,
    private val successForResponse: (suspend (response: Any?) -> Unit)?
) {
    suspend operator fun invoke(response: XResponse<Any>) {
        if (cr.isSuccess && proxy.stage == CacheStage.RESPONSE_DIF_TWICE) {
            withContextDefault {
                CacheProxyRequestClosure2x2x1(cr, response, successForResponse).invoke()
            }
        } else {
            try {
                successForResponse?.invoke(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
