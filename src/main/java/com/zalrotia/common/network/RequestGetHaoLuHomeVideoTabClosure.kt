/*
 * Argument-free suspend function object whose invoke returns the api service's home video tab
 * response.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.HaoLuHomeVideoTabBean

/**
 * 获取好路首页短视频标签列表
 */
class RequestGetHaoLuHomeVideoTabClosure : suspend () -> MBResponse<HaoLuHomeVideoTabBean> {
    override suspend fun invoke(
    ): MBResponse<HaoLuHomeVideoTabBean> {
        return NetServiceManager.apiService.getHaoLuHomeVideoTab(

        )
    }
}
