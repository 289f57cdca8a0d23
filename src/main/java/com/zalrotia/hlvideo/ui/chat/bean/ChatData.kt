package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep

@Keep
class ChatData {
    var lastMessageTime: Long? = null //最后一条消息时间
    var isMe: Boolean = false //是否是最后一条消息 true 有  false 无
    var userOnlineNumber:String?=null//勇夺锦标在线
    /**
     * May be null or empty, so callers must handle both.
     */
    var groupMessageList: List<ChatBean>? = null
}
