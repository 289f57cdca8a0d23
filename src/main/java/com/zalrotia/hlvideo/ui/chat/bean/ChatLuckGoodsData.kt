/*
 * Pairs background and button images with a nullable list of ChatLuckGoodsBean.
 */
package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep

@Keep
class ChatLuckGoodsData {
    var backImage: String? = null
    var buttonImage: String? = null
    var luckGoodsList: List<ChatLuckGoodsBean>? = null
}
