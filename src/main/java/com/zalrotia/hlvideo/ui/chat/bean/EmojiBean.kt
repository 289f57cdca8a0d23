/*
 * Emoji entry with an id, an optional Int resource id or URL, and a delete flag.
 */
package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep

@Keep
class EmojiBean {

    var id: String? = null

    var resourceId: Int? = null

    var url: String? = null

    var isDelete: Boolean = false
}
