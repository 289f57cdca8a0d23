/*
 * Handles Xiaomi push callbacks. Pass-through messages go to ReCallSdk and then to both receivers
 * of the Xiaomi SDK, and a "register" command result stores the token on XiaomiSDK and notifies
 * its register listener. The other overrides only call super, and a click is also logged.
 */
package com.xy.push.xiaomi

import android.content.Context

import androidx.annotation.Keep

import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.xy.awake.recalllib.ReCallSdk
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog
import com.xy.push.XYPushManager
import com.xy.push.XiaomiSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

import f.y.c.a.h

@Keep
class MiPushMessageReceiver : PushMessageReceiver() {

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageArrived(context, message)
    }

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageClicked(context, message)
        "onNotificationMessageClicked".errorLog("XPush")
    }

    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        super.onCommandResult(context, message)
    }

    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        // ReCallSdk sees the message before super and before the SDK lookup.
        ReCallSdk.onMessage(MESSAGE_TYPE.XIAOMI, message)
        super.onReceivePassThroughMessage(context, message)
        XYPushManager.getPushSDK(SDK_TYPE.XIAOMI).apply {
            this?.onPushMessageReceiver?.onMessage(context, MESSAGE_TYPE.XIAOMI, message)
            this?.onXYPushMessageReceiver?.onMessage(context, Converter.converter(MESSAGE_TYPE.XIAOMI, message))
        }
    }

    override fun onRequirePermissions(context: Context?, list: Array<String>?) {
        super.onRequirePermissions(context, list)
    }

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        // A null message or any other command makes this check false, so nothing is uploaded or
        // stored.
        if ("register" == message?.command) {
            ReCallSdk.uploadToken(MESSAGE_TYPE.XIAOMI, h.C(context))
        }
        super.onReceiveRegisterResult(context, message)
        if ("register" == message?.command) {
            // Assumes the SDK registered under XIAOMI is a XiaomiSDK, since any other type makes
            // the cast throw. A null lookup skips the block.
            XYPushManager.getPushSDK(SDK_TYPE.XIAOMI)?.let {
                (it as XiaomiSDK).mToken = h.C(context)
                "初始化xiaomi成功,token:${it.mToken}".infoLog()
                // The token is stored before the listener is called, so the listener and later
                // readers of mToken get the same value.
                it.mOnRegisterListener?.onRegister(SDK_TYPE.XIAOMI, it.mToken)
            }
        }
    }


}
