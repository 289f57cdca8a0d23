package com.cyvozo.manager

class CacheProxyRequestProClosure3x1(private val proxy: CacheProxy) : suspend () -> Any? {
    override suspend fun invoke(): Any? = proxy.realNetBlock.invoke(proxy.netApi!!)
}
