/*
 * Casts a Huawei push RemoteMessage and copies its id, sender, data map, and notification title
 * and body into an XYMessage tagged HUAWEI.
 */
package com.xy.rcdc.convert

import com.huawei.hms.push.RemoteMessage
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYMessage

class HuaweiCvter(message: Any?) : BaseCvter(message) {
    var dataMessage: RemoteMessage? = null

    init {
        try {
            // A null input, or any input that is not a RemoteMessage, makes this cast throw. If
            // throwException returns, dataMessage stays null and getMessage returns null.
            dataMessage = message as RemoteMessage
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }

    }
    override fun getMessage(): XYMessage? {
        dataMessage?.let { data ->
            val message = XYMessage().apply {
                this.messageId = data.messageId
                this.title = data.notification.title
                this.extra = data.data
                this.content = data.notification.body
                this.senderId = data.from
                this.platformType = MESSAGE_TYPE.HUAWEI
            }
            return message
        }
        return null
    }

}
