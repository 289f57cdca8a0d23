/*
 * Runs the proxy's realNetBlock on its netApi, which must be non-null, and returns the resulting
 * XResponse.
 */
package com.cyvozo.manager

import com.xy.network.XResponse

/**
 * 网络请求
 */
class CacheProxyRequestProClosure2x1<T : Any, R>(
    private val proxy: CacheProxy<T, R>
) : suspend () -> XResponse<T> {
    override suspend fun invoke(): XResponse<T> {
        return proxy.realNetBlock.invoke(proxy.netApi!!)
    }
}
