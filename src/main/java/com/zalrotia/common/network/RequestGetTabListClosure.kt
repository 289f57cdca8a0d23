/*
 * Fetches the home tab list as a no-argument suspend function object through the shared API
 * service.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.cyvozo.bean.XThemeTabBean

/**
 * 获取首页tab接口
 */
class RequestGetTabListClosure : suspend () -> MBResponse<List<XThemeTabBean>> {
    override suspend fun invoke(): MBResponse<List<XThemeTabBean>>{
        return NetServiceManager.apiService.getTabList()
    }
}
