/*
 * Requests the third-party service configuration as a StsConfigBean, wrapped in a no-argument
 * suspend function object.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.StsConfigBean
import com.zalrotia.common.manager.NetServiceManager

/**
 * 获取第三方配置
 */
class RequestGetThirdServiceConfigClosure : suspend () -> MBResponse<StsConfigBean> {
    override suspend fun invoke(): MBResponse<StsConfigBean> {
        return NetServiceManager.apiService.getThirdService()
    }
}
