/*
 * Receives HMS push callbacks and forwards them into the push layer: incoming messages go to
 * ReCallSdk and then to the listeners stored on the HUAWEI SDK, and new tokens are stored on that
 * SDK and reported to its registration listener. Both paths look the SDK up through XYPushManager,
 * so nothing reaches the listeners if no HUAWEI SDK is registered there.
 */
package com.xy.push.huawei

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.xy.awake.recalllib.ReCallSdk
import com.xy.common.ext.infoLog
import com.xy.push.HuaweiSDK
import com.xy.push.XYPushManager
import com.xy.push.consts.SDK_TYPE
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

class HuaweiPushMessageService : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        ReCallSdk.onMessage(
            MESSAGE_TYPE.HUAWEI,
            message
        )
        super.onMessageReceived(message)
        infoLog("收到华为消息,message:${message}", "XPush")
        XYPushManager.getPushSDK(SDK_TYPE.HUAWEI)?.let {
            it.onPushMessageReceiver?.onMessage(
                applicationContext,
                MESSAGE_TYPE.HUAWEI,
                message
            )
            // The same message is passed once as received with its type, and once converted to an
            // XYMessage.
            it.onXYPushMessageReceiver?.onMessage(
                applicationContext,
                Converter.converter(
                    MESSAGE_TYPE.HUAWEI,
                    message
                )
            )
        }

    }

    override fun onNewToken(token: String?) {
        ReCallSdk.uploadToken(
            MESSAGE_TYPE.HUAWEI,
            token
        )
        super.onNewToken(token)
        infoLog("初始化huawei onNewToken", "XPush")
        // A null token still goes to ReCallSdk above but is neither stored nor reported.
        if (token != null) {
            XYPushManager.getPushSDK(SDK_TYPE.HUAWEI)?.let {
                val huaweiSDK = (it as HuaweiSDK)
                huaweiSDK.mToken = token
                infoLog("初始化huawei成功,token:${huaweiSDK.mToken}", "XPush")
                huaweiSDK.mOnRegisterListener?.onRegister(
                    SDK_TYPE.HUAWEI,
                    huaweiSDK.mToken
                )
            }

        }
    }


    override fun onTokenError(e: Exception?) {
        super.onTokenError(e)
        infoLog("初始化huawei不支持", "XPush")
        e?.printStackTrace()
    }
}
