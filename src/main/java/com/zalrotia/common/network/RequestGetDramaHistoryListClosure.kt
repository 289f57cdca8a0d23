/*
 * Captures paging arguments at construction and, when invoked, forwards them unchanged to the api
 * service's drama history list call.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.DramaHistoryBean

/**
 * 获取短剧观看列表
 */
class RequestGetDramaHistoryListClosure(
    private val pageNum: Int,
    private val pageSize: Int,
    private val projectCode: String?
) : suspend () -> MBResponse<DramaHistoryBean> {
    override suspend fun invoke(): MBResponse<DramaHistoryBean> {
        // Arguments pass through unchecked; a null projectCode is forwarded as null.
        return NetServiceManager.apiService.getDramaHistoryList(
            pageNum,
            pageSize,
            projectCode,
        )
    }
}
