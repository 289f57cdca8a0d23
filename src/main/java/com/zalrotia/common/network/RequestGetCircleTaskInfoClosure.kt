package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.CircleTaskInfoBean

/**
 * 获取页面的循环任务信息
 */
class RequestGetCircleTaskInfoClosure(
    private val pageCode: String?
) : suspend () -> MBResponse<CircleTaskInfoBean> {
    override suspend fun invoke(): MBResponse<CircleTaskInfoBean> {
        return NetServiceManager.apiService.getCircleTaskInfo(pageCode)
    }
}
