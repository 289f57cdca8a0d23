/*
 * Wraps the recommended-list request as a no-argument suspend function object over the shared API
 * service.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.DramaApiBean

/**
 * desc   :推荐内容
 */
class RequestGetRecommendListClosure : suspend () -> MBResponse<List<DramaApiBean>> {
    override suspend fun invoke(): MBResponse<List<DramaApiBean>> {
        // The source filter is a fixed comma-separated string, not a constructor argument.
        return NetServiceManager.apiService.getRecommendList("CSJ,KS")
    }
}
