package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ChatLuckUserData : Serializable {
    var gainDataId: String? = null

    var gainDataImage: String? = null

    var gainDataName: String? = null

    var gainDataPrice: String? = null

    var luckGoodsId: String? = null

    var luckGoodsImage: String? = null

    var luckGoodsName: String? = null

    var luckGoodsPrice: String? = null

    var luckIpName: String? = null

    var userAvatarUrl: String? = null

    var userId: String? = null

    var userNickName: String? = null
}
