/*
 * Suspend function object that forwards the app-enter flag, fixed at construction, to
 * checkUserAdFree and returns the ad-free status response.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.CheckUserAdFreeBean
import com.zalrotia.common.manager.NetServiceManager

class RequestCheckUserAdFreeClosure(private val appEnterFlag: Int) : suspend () -> MBResponse<CheckUserAdFreeBean> {
    override suspend fun invoke():MBResponse<CheckUserAdFreeBean>{
        return NetServiceManager.apiService.checkUserAdFree(appEnterFlag)
    }
}
