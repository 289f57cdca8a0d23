/*
 * Wraps the logout endpoint as a suspend function object and returns the API call's response
 * unchanged.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.UserInfo
import com.zalrotia.common.manager.NetServiceManager

class RequestUserLoginOutClosure : suspend () -> MBResponse<UserInfo> {

    override suspend fun invoke(): MBResponse<UserInfo> = NetServiceManager.apiService.userLoginOut()
}
