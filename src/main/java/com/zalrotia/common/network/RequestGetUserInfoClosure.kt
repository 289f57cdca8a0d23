/*
 * Fetches the current user's info through the shared API service each time the suspend function
 * object is invoked.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.UserInfo
import com.zalrotia.common.manager.NetServiceManager

class RequestGetUserInfoClosure : suspend () -> MBResponse<UserInfo> {
    override suspend fun invoke(): MBResponse<UserInfo> {
        return NetServiceManager.apiService.getUserInfo()
    }
}
