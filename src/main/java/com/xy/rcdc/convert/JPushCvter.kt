/*
 * Casts a JPush CustomMessage and copies its id, title, extra, message text and sender id into an
 * XYMessage tagged JPUSH.
 */
package com.xy.rcdc.convert

import cn.jpush.android.api.CustomMessage

import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYMessage

class JPushCvter(message: Any?) : BaseCvter(message) {
    var dataMessage : CustomMessage? = null

    init {
        try {
            // A null input, or any other input type, makes this cast throw. dataMessage then stays
            // null if throwException returns.
            dataMessage = message as CustomMessage
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }

    override fun getMessage(): XYMessage? {
        dataMessage?.let { data ->
            val message = XYMessage().apply {
                this.messageId = data.messageId
                this.title = data.title
                this.extra = data.extra
                // The JPush message field becomes the content, not the title.
                this.content = data.message
                this.senderId = data.senderId
                this.platformType = MESSAGE_TYPE.JPUSH
            }
            return message
        }
        return null
    }
}
