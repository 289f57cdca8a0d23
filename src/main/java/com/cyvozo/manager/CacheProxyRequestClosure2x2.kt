/*
 * Wraps a response callback: if the cached response cr succeeded and the proxy is in
 * RESPONSE_DIF_TWICE, the new response goes with cr to CacheProxyRequestClosure2x2x1 inside
 * withContextDefault; otherwise the callback gets it directly.
 */
package com.cyvozo.manager

import com.cyvozo.ext.withContextDefault
import com.xy.network.XResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 请求"对比"数据 - 网络数据比较
 */
class CacheProxyRequestClosure2x2<T : Any>(
    private val cr: XResponse<T>,
    private val proxy: CacheProxy<T, *>,
    private val scope: CoroutineScope,
    private val successForResponse: (suspend (response: XResponse<T>) -> Unit)?
) : suspend (XResponse<T>) -> Unit {
    override suspend fun invoke(response: XResponse<T>) {
        if (cr.isSuccess() && proxy.stage == CacheStage.RESPONSE_DIF_TWICE) {
            withContextDefault {
                CacheProxyRequestClosure2x2x1(cr, response, successForResponse).invoke(this)
            }
        } else {
            try {
                // Callback exceptions are printed and swallowed, so they never reach the caller.
                successForResponse?.invoke(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
