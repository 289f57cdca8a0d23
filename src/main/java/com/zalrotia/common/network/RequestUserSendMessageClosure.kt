/*
 * Wraps the send-message endpoint as a suspend function object. When the instance is invoked, the
 * three constructor values go into a fastjson JSONObject under fixed keys and are sent.
 */
package com.zalrotia.common.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.ui.chat.bean.SendMessageResult

class RequestUserSendMessageClosure(
    private val messageType: Int,
    private val messageContent: String,
    private val todayFirstFlag: Int
) : suspend () -> MBResponse<SendMessageResult> {

    override suspend fun invoke(): MBResponse<SendMessageResult> = NetServiceManager.apiService.userSendMessage(
        JSONObject().apply {
            // The key names here must match what the endpoint expects.
            put("messageType", messageType)
            put("messageContent", messageContent)
            put("todayFirstFlag", todayFirstFlag)
        }
    )
}
