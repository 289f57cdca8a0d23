/*
 * Result of sending a message: nullable success flag, message text, Int type and dialog URL.
 */
package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep

@Keep
class SendMessageResult {

    var dialogUrl: String? = null

    var message: String? = null

    var status: Boolean? = null

    var type: Int? = null
}
