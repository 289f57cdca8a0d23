/*
 * Chat message payload: a type string and text, plus optional blind box, luck goods or luck user
 * data.
 */
package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep

@Keep
class MessageData {

    var blindBoxData: ChatBlindBoxData? = null

    var dataText: String? = null

    var dataType: String? = null

    var luckGoodsData: ChatLuckGoodsData? = null

    var luckUserData: ChatLuckUserData? = null
}
