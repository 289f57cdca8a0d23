/*
 * Defers the start-up request: invoke sends the caller's map of non-null string values to
 * apiService.startUp and returns the response.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.StartUpBean
import com.zalrotia.common.manager.NetServiceManager

import java.util.HashMap

class RequestStartUpClosure(
    val map: HashMap<String, String>
) : suspend () -> MBResponse<StartUpBean> {
    override suspend fun invoke(): MBResponse<StartUpBean> {
        return NetServiceManager.apiService.startUp(map)
    }
}
