/*
 * Casts the incoming push to MiPushMessage, parses its content JSON into a ComeInMessage on
 * construction, and lets getMessage convert that model via ComeInNFConverter with the platform set
 * to Xiaomi. Cast or parse failures go to CatchExceptionManager, leaving the model null so
 * getMessage returns null.
 */
package com.xy.rcdc.convert

import com.alibaba.fastjson.JSON
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xy.rcdc.ComeInNFConverter
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.ComeInMessage
import com.xy.rcdc.model.XYNotificationMessage

/**
小米类型消息转换
 */
class XiaomiNFCvter(message : Any?) : BaseNFCvter(message) {
    var tempMessage: MiPushMessage? = null
    var dataMessage: ComeInMessage? = null

    init {
        try {
            // If the cast succeeds but the parse below throws, this stays set while dataMessage
            // stays null.
            tempMessage = message as MiPushMessage
            dataMessage = JSON.parseObject(message.content, ComeInMessage::class.java)
        }catch (e: Exception){
            CatchExceptionManager.throwException(e)
        }
    }

    override fun getMessage(): XYNotificationMessage? {
        dataMessage?.let {
           return ComeInNFConverter.ComeInToNF(it).apply {
                platformType = NOTIFICATION_TYPE.XIAOMI
            }
        }
        return null
    }
}
