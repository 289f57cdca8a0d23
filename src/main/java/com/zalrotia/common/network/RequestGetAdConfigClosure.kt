package com.zalrotia.common.network

import com.zalrotia.common.bean.AdIdBean
import com.zalrotia.common.manager.NetServiceManager

/**
 * 获取广告位配置
 */
class RequestGetAdConfigClosure : suspend () -> MBResponse<AdIdBean> {
    override suspend fun invoke(): MBResponse<AdIdBean> {
        return NetServiceManager.apiService.getAdConfig()
    }
}
