package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.ui.chat.bean.ChatWindowStatusBean

/**
 * 群聊窗口状态
 */
class RequestGetChatWindowsStatusClosure : suspend () -> MBResponse<ChatWindowStatusBean> {
    override suspend fun invoke(): MBResponse<ChatWindowStatusBean> {
        return NetServiceManager.apiService.getChatWindowsStatus()
    }
}
