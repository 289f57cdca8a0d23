package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.DramaApiListBean

/**
 * 影视分类列表
 */
class RequestGetCategoryVideoListClosure(
    private val pageNum: Int,
    private val pageSize: Int,
    private val categoryId: String?
) : suspend () -> MBResponse<DramaApiListBean> {
    override suspend fun invoke(): MBResponse<DramaApiListBean> {
        return NetServiceManager.apiService.getCategoryVideoList(
            pageNum,
            pageSize,
            categoryId,
            "CSJ,KS"
        )
    }
}
