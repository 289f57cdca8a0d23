package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.DramaHistoryBean

/**
 * 用户收藏记录列表
 */
class RequestFavoriteListClosure(
    private val pageNum: Int,
    private val pageSize: Int
) : suspend () -> MBResponse<DramaHistoryBean> {
    override suspend fun invoke(): MBResponse<DramaHistoryBean> {
        return NetServiceManager.apiService.favoriteList(pageNum, pageSize)
    }
}
