/*
 * Defers the start-jump request until invoke runs. The caller's map, which allows null values, is
 * held by reference and sent as given.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.StartJumpBean
import com.zalrotia.common.manager.NetServiceManager

import java.util.HashMap

class RequestStartJumpClosure(
    val map: HashMap<String, String?>
) : suspend () -> MBResponse<List<StartJumpBean>> {
    override suspend fun invoke(): MBResponse<List<StartJumpBean>> {
        return NetServiceManager.apiService.startJump(map)
    }
}
