/*
 * Casts an OPPO DataMessage into an XYMessage tagged OPPO and sets senderId to an empty string.
 */
package com.xy.rcdc.convert

import com.heytap.msp.push.mode.DataMessage
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYMessage

class OppoCvter(message: Any?) : BaseCvter(message) {
    var dataMessage: DataMessage? = null

    init {
        try {
            // A null input, or any input of another type, throws here. dataMessage stays null if
            // the handler returns.
            dataMessage = message as DataMessage
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }

    }
    override fun getMessage(): XYMessage? {
        dataMessage?.let { data ->
            val message = XYMessage().apply {
                this.messageId = data.messageID
                this.title = data.title
                // extra is filled from the description text, and content comes from the content
                // field.
                this.extra = data.description
                this.content = data.content
                this.senderId = ""
                this.platformType = MESSAGE_TYPE.OPPO
            }
            return message
        }
        return null
    }

}
