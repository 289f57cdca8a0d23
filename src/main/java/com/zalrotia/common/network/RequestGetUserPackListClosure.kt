/*
 * Wraps the getUserPackList API call as a no-argument suspend function that returns the pack order
 * list in an MBResponse.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.SuperVipDramaListBean

// 我的：大礼包订单列表
class RequestGetUserPackListClosure : suspend () -> MBResponse<SuperVipDramaListBean> {
    override suspend fun invoke(): MBResponse<SuperVipDramaListBean> =
        NetServiceManager.apiService.getUserPackList()
}
