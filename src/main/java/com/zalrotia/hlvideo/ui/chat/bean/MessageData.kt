package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class MessageData : Serializable {

    var blindBoxData: ChatBlindBoxData? = null

    var dataText: String? = null

    var dataType: String? = null

    var luckGoodsData: ChatLuckGoodsData? = null

    var luckUserData: ChatLuckUserData? = null
}
