package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ChatLuckGoodsBean : Serializable {
    var luckGoodsId: String? = null
    var luckGoodsImage: String? = null
    var luckGoodsName: String? = null
    var luckGoodsPrice: String? = null
}
