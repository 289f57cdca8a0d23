/*
 * Nullable string holder for a status plus a collage group key and name.
 */
package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep

@Keep
class ChatWindowStatusBean {

    var collageGroupKey: String? = null

    var collageName: String? = null

    var status: String? = null
}
