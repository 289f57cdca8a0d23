/*
 * Unlike the other closures here, it takes the Api instance as its argument and returns an
 * XResponse instead of using the shared service.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.UserCenterFuncBean
import com.xy.network.XResponse

/**
 * desc   :获取用户中心配置
 */
class RequestGetUserCenterFuncClosure : suspend (Api) -> XResponse<List<UserCenterFuncBean>> {
    override suspend fun invoke(api: Api): XResponse<List<UserCenterFuncBean>> {
        return api.getUserCenterFunc()
    }
}
