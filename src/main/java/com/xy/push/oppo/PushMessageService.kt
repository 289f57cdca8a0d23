/*
 * Handles OPPO data messages on the compatible callback service: it reports each one to ReCallSdk,
 * then gives it to both receivers of the OPPO SDK, raw and converted.
 */
package com.xy.push.oppo

import android.content.Context

import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import com.xy.awake.recalllib.ReCallSdk
import com.xy.common.ext.infoLog
import com.xy.push.XYPushManager
import com.xy.push.consts.SDK_TYPE
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

class PushMessageService : CompatibleDataMessageCallbackService() {
    override fun processMessage(context: Context?, message: DataMessage?) {
        // Runs before super and before the SDK lookup, so ReCallSdk gets the message even when no
        // OPPO SDK is registered.
        ReCallSdk.onMessage(MESSAGE_TYPE.OPPO, message)

        super.processMessage(context, message)
        "oppo:PushMessageService:processMessage:$message".infoLog("XPush")
        XYPushManager.getPushSDK(SDK_TYPE.OPPO).apply {
            this?.onPushMessageReceiver?.onMessage(context, MESSAGE_TYPE.OPPO, message)
            this?.onXYPushMessageReceiver?.onMessage(context, Converter.converter(MESSAGE_TYPE.OPPO, message))
        }
    }
}
