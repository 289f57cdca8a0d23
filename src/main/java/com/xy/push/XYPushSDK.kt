/*
 * Public facade that delegates every call. Push SDK lookup and receiver registration go to
 * XYPushManager, recall setup and notify receivers to ReCallSdk, jump and click-URL handling to
 * ReCallManager, and exception reporting to CatchExceptionManager. It holds no state itself;
 * initSdk is the one method that chains several calls in a fixed order.
 */
package com.xy.push

import android.app.Application

import androidx.annotation.Keep

import com.xy.awake.rcdc.click.AfterClickUrlListener
import com.xy.awake.recall.ReCallManager
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recalllib.ReCallSdk
import com.xy.push.base.IPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.interfaces.OnPushMessageReceiver
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.interfaces.OnXYPushMessageReceiver
import com.xy.rcdc.exception.CatchExceptionListener
import com.xy.rcdc.exception.CatchExceptionManager

@Keep
object XYPushSDK {

    fun getPushSDK(type: SDK_TYPE): IPushSDK? {
        return XYPushManager.getPushSDK(type)
    }

    fun getPushSDKs(): Map<SDK_TYPE, IPushSDK> {
        return XYPushManager.getPushSDKs()
    }

    /**
     * Defaults let callers pass only the application, using a fresh KeyConst and no register
     * listener.
     */
    fun initSdk(
        application: Application,
        key: KeyConst = KeyConst(),
        onRegisterListener: OnRegisterListener? = null
    ) {
        ReCallSdk.initSdk(application, key)
        // Runs after recall setup and before XYPushManager.initSdk adds and initializes the push
        // SDKs.
        XYPushManager.openLog()
        XYPushManager.initSdk(application, onRegisterListener)

    }

    fun jumpInvoke() {
        ReCallManager.jumpInvoke()
    }

    fun registerAfterClickURL(urlListener: AfterClickUrlListener) {
        ReCallManager.registerAfterClickURL(urlListener)
    }

    fun registerOnNotifyReceiver(listener: OnNotifyReceiver) {
        ReCallSdk.registerOnNotifyReceiver(listener)
    }

    /**
     * 需要注册会回调
     */
    fun registerOnPushReceiver(listener: OnPushMessageReceiver) {
        XYPushManager.registerOnPushReceiver(listener)
    }

    /**
     * 需要注册会回调
     */
    fun registerOnXYPushReceiver(listener: OnXYPushMessageReceiver) {
        XYPushManager.registerOnXYPushReceiver(listener)
    }

    /**
     * 打开上报异常信息,手动开始此入口
     */
    fun setCatchExceptionListener(catchExceptionListener: CatchExceptionListener) {
        CatchExceptionManager.setCatchExceptionListener(catchExceptionListener)
    }


}
