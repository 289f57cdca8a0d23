/*
 * Receives JPush callbacks, logging most of them and acting on three: connection, custom messages
 * and notification clicks. On connection it reads the registration ID, stores it as the JPUSH
 * SDK's token and reports it to the registration listener. Custom messages go to ReCallSdk and to
 * the listeners stored on the JPUSH SDK. A click opens an activity, passing the notification
 * serialised as JSON. The SDK instance is looked up from XYPushManager on each callback, so
 * nothing is forwarded if no JPUSH SDK is registered there.
 */
package com.xy.push.jpush

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.fastjson.JSON
import com.xy.awake.recalllib.ReCallSdk
import com.xy.push.JPushSDK
import com.xy.push.XYPushManager
import com.xy.push.consts.SDK_TYPE
import com.xy.push.jpush.ext.infoLog
import com.xy.push.utils.Utils
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class XYJPushMessageReceiver : JPushMessageReceiver() {
    private val TAG = "PushMessageReceiver"
    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        "[onCommandResult] ${cmdMessage}".infoLog()
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        // The registration ID goes to ReCallSdk before the blank check below, so it is passed on
        // even when blank.
        ReCallSdk.uploadToken(
            MESSAGE_TYPE.JPUSH,
            JPushInterface.getRegistrationID(context)
        )
        "[onConnected] $isConnected".infoLog()
        val registrationID = JPushInterface.getRegistrationID(context)
        if (registrationID.isNullOrBlank()) return
        XYPushManager.getPushSDK(SDK_TYPE.JPUSH)?.let {
            (it as JPushSDK).apply {
                "初始化jpush成功,token:${registrationID}".infoLog()
                // Only a changed ID is stored and reported, so repeated connect callbacks with the
                // same ID call the listener once.
                if (mToken != registrationID) {
                    mToken = registrationID
                    mOnRegisterListener?.onRegister(
                        SDK_TYPE.JPUSH,
                        mToken
                    )
                }

            }
        }
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage) {
        ReCallSdk.onMessage(
            MESSAGE_TYPE.JPUSH,
            customMessage
        )
        "[onMessage] ${customMessage}".infoLog()
        XYPushManager.getPushSDK(SDK_TYPE.JPUSH)?.let {
            it.onPushMessageReceiver?.onMessage(
                context,
                MESSAGE_TYPE.JPUSH,
                customMessage
            )
            it.onXYPushMessageReceiver?.onMessage(
                context,
                Converter.converter(
                    MESSAGE_TYPE.JPUSH,
                    customMessage
                )
            )
        }

    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage) {
        "[onNotifyMessageArrived] ${message}".infoLog()
    }


    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
        "[onNotifyMessageDismiss] $message".infoLog()
    }


    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage) {
        "[onNotifyMessageOpened] ${message}".infoLog()
        //打开自定义的Activity
        CoroutineScope(Dispatchers.Main).launch {
            context?.let {
                // The action string is Utils.getJIUBAAppkey followed by a fixed suffix; the click
                // activity must declare a matching intent filter or startActivity throws.
                val intent = Intent(Utils.getJIUBAAppkey(context)+".JPushClickCmdActivity")
                // The receiver's context is not an Activity, so starting an activity from it needs
                // a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val messageJson: String = JSON.toJSONString(message)
                intent.putExtra(Intent.EXTRA_TEXT, messageJson)
                context.startActivity(intent)
            }
        }

    }

    override fun onRegister(context: Context?, registrationId: String) {
        "[onRegister] $registrationId".infoLog()
    }

}
