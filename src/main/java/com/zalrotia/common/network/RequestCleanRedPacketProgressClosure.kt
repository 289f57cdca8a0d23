/*
 * Suspend function object that calls cleanRedPacketProgress with no parameters and returns its
 * response.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

class RequestCleanRedPacketProgressClosure : suspend () -> MBResponse<Any> {
    override suspend fun invoke():MBResponse<Any>{
        return NetServiceManager.apiService.cleanRedPacketProgress()
    }
}
