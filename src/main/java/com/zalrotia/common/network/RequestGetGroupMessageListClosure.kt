/*
 * Holds a message timestamp and a group entry flag and passes both, in that order, to the api
 * service's group message list call.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.ui.chat.bean.ChatData

/**
 * 获取群消息列表
 */
class RequestGetGroupMessageListClosure(
    private val lastMessageTime: Long,
    private val enterGroupFlag: Int
) : suspend () -> MBResponse<ChatData> {
    override suspend fun invoke(): MBResponse<ChatData> {
        return NetServiceManager.apiService.getGroupMessageList(
            lastMessageTime,
            enterGroupFlag
        )
    }
}
