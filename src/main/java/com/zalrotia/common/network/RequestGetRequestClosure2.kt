package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

class RequestGetRequestClosure2(
    private val url: String,
    private val param: HashMap<String, Any>
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = NetServiceManager.apiService.getRequest(url, param)
}
