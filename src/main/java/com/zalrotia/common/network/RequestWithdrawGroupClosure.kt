/*
 * Wraps the withdraw-group endpoint as a suspend function object and returns its String response.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

class RequestWithdrawGroupClosure : suspend () -> MBResponse<String> {

    override suspend fun invoke(): MBResponse<String> = NetServiceManager.apiService.withdrawGroup()
}
