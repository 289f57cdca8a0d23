/*
 * Casts a MiPushMessage and copies its id, title, content and user account into an XYMessage
 * tagged XIAOMI.
 */
package com.xy.rcdc.convert

import com.alibaba.fastjson.JSON
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYMessage

class XiaomiCvter(message: Any?) : BaseCvter(message) {
    var dataMessage: MiPushMessage? = null

    init {
        try {
            // A null input, or any input of another type, throws here, and dataMessage stays null
            // if the handler returns.
            dataMessage = message as MiPushMessage
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }

    }
    override fun getMessage(): XYMessage? {
        dataMessage?.let { data ->
            val message = XYMessage().apply {
                this.messageId = data.messageId
                this.title = data.title
                // The extra map is serialized with fastjson into a JSON string, the same way the
                // vivo converter fills extra.
                this.extra = JSON.toJSONString(data.extra)
                this.content = data.content
                // senderId takes the user account.
                this.senderId = data.userAccount
                this.platformType = MESSAGE_TYPE.XIAOMI
            }
            return message
        }
        return null
    }

}
