package com.zalrotia.common.network

import com.zalrotia.common.bean.Agreement
import com.zalrotia.common.manager.NetServiceManager

/**
 * 获取协议链接列表
 */
class RequestGetAgreementListClosure : suspend () -> MBResponse<List<Agreement>> {
    override suspend fun invoke(): MBResponse<List<Agreement>> {
        return NetServiceManager.apiService.getAgreementList()
    }
}
