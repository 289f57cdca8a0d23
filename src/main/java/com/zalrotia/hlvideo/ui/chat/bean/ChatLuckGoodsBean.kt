/*
 * Holds one luck-goods entry's id, image, name and price as nullable strings.
 */
package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep

@Keep
class ChatLuckGoodsBean {
    var luckGoodsId: String? = null
    var luckGoodsImage: String? = null
    var luckGoodsName: String? = null
    var luckGoodsPrice: String? = null
}
