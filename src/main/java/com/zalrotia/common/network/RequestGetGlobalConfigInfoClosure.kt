/*
 * Takes no arguments and, when invoked, returns the api service's global configuration response
 * typed as SysConfigBean.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.SysConfigBean
import com.zalrotia.common.manager.NetServiceManager

/**
 * 获取全局配置信息
 */
class RequestGetGlobalConfigInfoClosure : suspend () -> MBResponse<SysConfigBean> {
    override suspend fun invoke(
    ): MBResponse<SysConfigBean> {
        return NetServiceManager.apiService
            .getConfigInfo(

            )
    }
}
