/*
 * Forwards the possibly null page code to the api service's function configuration call when
 * invoked, returning a map from string keys to Int values.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

/**
 * 获取页面功能配置信息
 * pageCode
 */
class RequestGetFunctionConfigInfoClosure(
    private val pageCode: String?,
) : suspend () -> MBResponse<HashMap<String, Int>> {
    override suspend fun invoke(): MBResponse<HashMap<String, Int>> {
        return NetServiceManager.apiService
            .getFunctionConfigInfo(
                pageCode
            )
    }
}
