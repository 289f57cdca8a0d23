/*
 * Holds paging and keyword values until invoke runs the video search request through
 * NetServiceManager.apiService and returns its response.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.DramaApiListBean

class RequestSearchVideoListClosure(
    val pageNum: Int,
    val pageSize: Int,
    val keyword: String?
) : suspend () -> MBResponse<DramaApiListBean> {
    override suspend fun invoke(): MBResponse<DramaApiListBean> {
        // A fixed comma-separated string goes as the fourth argument on every call.
        return NetServiceManager.apiService.searchVideoList(
            pageNum,
            pageSize,
            keyword,
            "CSJ,KS"
        )
    }
}
