/*
 * Receives vivo pass-through messages, reports each one to ReCallSdk, then forwards it raw and
 * converted to the receivers of the vivo SDK registered in XYPushManager.
 */
package com.xy.push.vivo

import android.content.Context

import androidx.annotation.Keep

import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import com.xy.awake.recalllib.ReCallSdk
import com.xy.common.ext.infoLog
import com.xy.push.XYPushManager
import com.xy.push.consts.SDK_TYPE
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

@Keep
class VivoMessageReceiverImpl : OpenClientPushMessageReceiver() {

    override fun onTransmissionMessage(context: Context?, unvarnishedMessage: UnvarnishedMessage?) {
        // ReCallSdk is told first, before super and the SDK lookup, so it sees the message even if
        // no vivo SDK is registered.
        ReCallSdk.onMessage(MESSAGE_TYPE.VIVO, unvarnishedMessage)

        super.onTransmissionMessage(context, unvarnishedMessage)
        "vivo:VivoMessageReceiverImpl:onTransmissionMessage:$unvarnishedMessage".infoLog("XPush")
        XYPushManager.getPushSDK(SDK_TYPE.VIVO).apply {
            this?.onPushMessageReceiver?.onMessage(context, MESSAGE_TYPE.VIVO, unvarnishedMessage)
            this?.onXYPushMessageReceiver?.onMessage(context, Converter.converter(MESSAGE_TYPE.VIVO, unvarnishedMessage))
        }
    }

}
