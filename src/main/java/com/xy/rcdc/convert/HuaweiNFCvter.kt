/*
 * Parses a JSON string with fastjson into HuaWeiComeInMessage and keeps only its extras, a
 * ComeInMessage. ComeInNFConverter then maps the extras into an XYNotificationMessage tagged
 * HUAWEI.
 */
package com.xy.rcdc.convert

import com.alibaba.fastjson.JSON
import com.xy.rcdc.ComeInNFConverter
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.ComeInMessage
import com.xy.rcdc.model.HuaWeiComeInMessage
import com.xy.rcdc.model.XYNotificationMessage

class HuaweiNFCvter(message: Any?) : BaseNFCvter(message) {
    var dataMessage: ComeInMessage? = null

    init {
        try {
            // Only the extras object of the outer JSON is kept. A failed cast or parse goes to
            // CatchExceptionManager and leaves dataMessage null.
            dataMessage = JSON.parseObject(message as String, HuaWeiComeInMessage::class.java).extras
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }

    }
    override fun getMessage(): XYNotificationMessage? {
        dataMessage?.apply {
            val message = ComeInNFConverter.ComeInToNF(this).apply {
                this.platformType = NOTIFICATION_TYPE.HUAWEI
            }
            return message
        }
        return null
    }

}
