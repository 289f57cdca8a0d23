/*
 * Decodes a JSON string in two stages. It first parses the string into a JPush
 * NotificationMessage, then parses that message's notificationExtras string into a ComeInMessage.
 * ComeInNFConverter maps the result into an XYNotificationMessage tagged JPUSH.
 */
package com.xy.rcdc.convert

import cn.jpush.android.api.NotificationMessage

import com.alibaba.fastjson.JSON
import com.xy.rcdc.ComeInNFConverter
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.ComeInMessage
import com.xy.rcdc.model.XYNotificationMessage

class JPushNFCvter(message: Any?) : BaseNFCvter(message) {
    var NMessage : NotificationMessage? = null
    var dataMessage : ComeInMessage? = null

    init {
        try {
            NMessage = JSON.parseObject(message as String, NotificationMessage::class.java)
            // Only the extras reach the result, because getMessage reads dataMessage alone. If the
            // first parse throws, this line is skipped and the exception goes to
            // CatchExceptionManager.
            dataMessage = JSON.parseObject(NMessage?.notificationExtras, ComeInMessage::class.java)
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }


    override fun getMessage(): XYNotificationMessage? {
        dataMessage?.apply {
            val message = ComeInNFConverter.ComeInToNF(this).apply {
                this.platformType = NOTIFICATION_TYPE.JPUSH
            }
            return message
        }
        return null
    }
}
