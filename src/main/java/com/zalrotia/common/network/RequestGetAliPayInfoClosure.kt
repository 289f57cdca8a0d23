package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

/**
 * 获取支付宝授权信息
 */
class RequestGetAliPayInfoClosure : suspend () -> MBResponse<String> {
    override suspend fun invoke(): MBResponse<String> {
        return NetServiceManager.apiService.getAliPayInfo()
    }
}
