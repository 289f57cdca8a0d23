/*
 * Implements a no-argument suspend function type, so an instance can be passed where a suspend
 * lambda is expected and called like one.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.UpdateQuizProgressBean

/**
 * 获取短剧答题进度
 */
class RequestGetCurrentProgressClosure : suspend () -> MBResponse<UpdateQuizProgressBean> {
    override suspend fun invoke(
    ): MBResponse<UpdateQuizProgressBean> {
        return NetServiceManager.apiService.getCurrentProgress(

        )
    }
}
