package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ChatLuckGoodsData : Serializable {
    var backImage: String? = null
    var buttonImage: String? = null
    var luckGoodsList: List<ChatLuckGoodsBean>? = null
}
