/*
 * Receives OPPO data messages and hands each one to the OPPO SDK entry from XYPushManager, passing
 * the raw message to one receiver and its converted form to the other.
 */
package com.xy.push.oppo

import android.content.Context

import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import com.xy.common.ext.infoLog
import com.xy.push.XYPushManager
import com.xy.push.consts.SDK_TYPE
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

class AppPushMessageService : DataMessageCallbackService() {

    override fun processMessage(context: Context?, message: DataMessage?) {
        super.processMessage(context, message)
        "oppo:AppPushMessageService:processMessage:$message".infoLog("XPush")
        // If no OPPO SDK is registered or a receiver is unset, the safe calls skip that dispatch
        // without an error.
        XYPushManager.getPushSDK(SDK_TYPE.OPPO).apply {
            this?.onPushMessageReceiver?.onMessage(context, MESSAGE_TYPE.OPPO, message)
            this?.onXYPushMessageReceiver?.onMessage(context, Converter.converter(MESSAGE_TYPE.OPPO, message))
        }
    }
}
