/*
 * Initializes the push SDK once and wires its callbacks. Registration tokens and notification
 * opens are logged, SDK exceptions are reported through TrackUtil, and clicked URLs are routed
 * in-app. jumpInvoke makes sure init has run, triggers the SDK jump once per isInvoked flag and
 * marks the first notification as handled.
 */
package com.zalrotia.common.manager

import android.app.Application
import android.content.Context
import com.zalrotia.common.MyApplication
import com.zalrotia.common.ext.pageRouter
import com.zalrotia.common.util.TrackUtil
import com.xy.awake.rcdc.click.AfterClickUrlListener
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.recall.consts.KeyConst
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.push.XYPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.interfaces.OnRegisterListener
import com.xy.rcdc.exception.CatchExceptionListener
import com.xy.rcdc.model.XYNotificationMessage
import org.json.JSONObject

object PushManager {

    var isInit = false

    @Synchronized
    fun init(instance: Application) {
        if (isInit) {
            return
        }
        isInit = true
        XYPushSDK.initSdk(instance, KeyConst().apply {
            DEVICE_ID = DeviceInfo.deviceId
        }, object : OnRegisterListener {
            override fun onRegister(sdkType: SDK_TYPE, token: String) {
                debugLog("type:${sdkType.name}:token:$token")
            }
        })
        XYPushSDK.registerOnNotifyReceiver(object : OnNotifyReceiver {
            override fun onNotifyMessageOpen(context: Context?, message: XYNotificationMessage?) {
                debugLog("您点击了通知！！！")
            }
        })
        XYPushSDK.setCatchExceptionListener(object : CatchExceptionListener {
            override fun throwException(exception_tag: String, exceptionReason: Throwable?) {
                // Callbacks without a throwable are not reported.
                if (null != exceptionReason) {
                    TrackUtil.appException(JSONObject().apply {
                        put("exception_tag", exception_tag)
                        put("exception_cause", exceptionReason.cause)
                        put("exception_stackTrace", exceptionReason.stackTrace)
                    })
                }
            }
        })
        XYPushSDK.registerAfterClickURL(object : AfterClickUrlListener {
            override fun afterClick(url: String) {
                debugLog("Receive url:${url}")
                if (url.isNotBlank()) {
                    // Set before routing, so the source is already in place when the target page
                    // opens.
                    TrackUtil.event_source = "push"
                    // URLs starting with freehappy are passed on as router paths. Any other URL,
                    // such as an https page, is wrapped into a /app/WebActivity route with the URL
                    // as its url parameter.
                    if (url.startsWith("freehappy")) {
                        RouterManager.routerPare(url)
                    } else {
                        RouterManager.routerPare("/app/WebActivity".pageRouter(mutableMapOf<String, Any?>().apply {
                            put("url", url)
                        }))
                    }
                }
            }
        })
    }

    var isInvoked = false

    fun jumpInvoke() {
        // Calling init first means the SDK is set up before jumpInvoke runs; init returns at once
        // if it has already been done.
        init(MyApplication.instance)
        if (isInvoked) {
            return
        }
        isInvoked = true
        XYPushSDK.jumpInvoke()
        // Clears the first-notification flag once the jump has been triggered.
        DataStoreManager.isFirstNotification = false
    }

}
