/*
 * Runs the proxy's realNetBlock on netApi, throwing NullPointerException when netApi is null.
 */
package com.cyvozo.manager

import com.xy.network.XResponse

class CacheProxyRequestProClosure3x1<T : Any, R>(private val proxy: CacheProxy<T, R>) : suspend () -> XResponse<T> {
    override suspend fun invoke(): XResponse<T> = proxy.realNetBlock.invoke(proxy.netApi!!)
}
