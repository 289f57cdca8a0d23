/*
 * Wraps the recently browsed drama request as a suspend function object that takes no input and
 * returns the API response unchanged.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.RecentlyBrowserDramaBean

class RequestGetRecentlyBrowserDramaClosure : suspend () -> MBResponse<RecentlyBrowserDramaBean> {
    override suspend fun invoke(): MBResponse<RecentlyBrowserDramaBean>{
        return NetServiceManager.apiService.getRecentlyBrowserDrama()
    }
}
