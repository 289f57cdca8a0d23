package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.ui.chat.bean.RedMsgState

// 刷新红包消息状态
class RequestFreshRedMessageStateClosure(
    private val redPackageId: String?,
    private val redPackageNo: String?
) : suspend () -> MBResponse<RedMsgState> {
    override suspend fun invoke(): MBResponse<RedMsgState> =
        NetServiceManager.apiService.freshRedMessageState(redPackageId, redPackageNo)
}
