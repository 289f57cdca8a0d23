/*
 * Casts a vivo UnvarnishedMessage into an XYMessage tagged VIVO and leaves senderId empty.
 */
package com.xy.rcdc.convert

import com.alibaba.fastjson.JSON
import com.vivo.push.model.UnvarnishedMessage
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYMessage

class VivoCvter(message: Any?) : BaseCvter(message) {
    var dataMessage: UnvarnishedMessage? = null

    init {
        try {
            // A null input, or any input of another type, throws here, and dataMessage stays null
            // if the handler returns.
            dataMessage = message as UnvarnishedMessage
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }

    }
    override fun getMessage(): XYMessage? {
        dataMessage?.let { data ->
            val message = XYMessage().apply {
                // msgId is converted to a string, and params is serialized with fastjson into a
                // JSON string that fills extra.
                this.messageId = data.msgId.toString()
                // The message text fills title, while tragetContent fills content.
                this.title = data.message
                this.extra = JSON.toJSONString(data.params)
                this.content = data.tragetContent
                this.senderId = ""
                this.platformType = MESSAGE_TYPE.VIVO
            }
            return message
        }
        return null
    }
}
