/*
 * Compares a cached response with a network response by turning each one's data into a JSON
 * string. Only when the strings differ does it pass the network response to successForResponse on
 * the main thread, so identical data is not delivered twice. An exception thrown by the callback
 * is printed and goes no further.
 */
package com.cyvozo.manager

import com.cyvozo.ext.withContextMain
import com.xy.common.ext.toJsonString
import com.xy.network.XResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 比较两个 XResponse 返回的数据，不同再分发返回
 */
class CacheProxyRequestClosure2x2x1<T>(
    private val cr: XResponse<T>,
    private val mb: XResponse<T>,
    private val successForResponse: (suspend (XResponse<T>) -> Unit)?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val jsonCr = cr.data.toJsonString()
        val jsonMb = mb.data.toJsonString()
        //如果两次返回的网络数据不一致，说明本地数据过期了，返回一次网络数据一次
        if (jsonCr != jsonMb) {
            withContextMain {
                successForResponse?.let {
                    try {
                        it.invoke(mb)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
