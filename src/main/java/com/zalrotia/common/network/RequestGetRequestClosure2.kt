/*
 * Sends a GET to a url and parameter map chosen by the caller, and types the response as T.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

class RequestGetRequestClosure2<T>(
    private val url: String,
    private val param: HashMap<String, Any?>
) : suspend () -> MBResponse<T> {
    /**
     * Because of erasure this cast never fails here, so a wrong T fails only later, where the data
     * is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): MBResponse<T> = NetServiceManager.apiService.getRequest(url, param) as MBResponse<T>
}
