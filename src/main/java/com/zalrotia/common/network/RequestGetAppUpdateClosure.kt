package com.zalrotia.common.network

import com.zalrotia.common.bean.AppUpdateBean
import com.zalrotia.common.manager.NetServiceManager

/**
 * 版本升级信息
 */
class RequestGetAppUpdateClosure : suspend () -> MBResponse<AppUpdateBean> {
    override suspend fun invoke(): MBResponse<AppUpdateBean> {
        return NetServiceManager.apiService.getAppUpdate()
    }
}
