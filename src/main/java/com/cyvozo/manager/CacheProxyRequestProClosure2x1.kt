package com.cyvozo.manager

/**
 * 网络请求
 */
class CacheProxyRequestProClosure2x1(
    private val proxy: CacheProxy<Any?>
) {
    suspend operator fun invoke(): Any? {
        return proxy.realNetBlock.invoke(proxy.netApi!!)
    }
}
