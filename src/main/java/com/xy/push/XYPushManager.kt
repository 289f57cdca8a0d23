/*
 * Keeps the push SDKs in one PushSdkRegistry and offers lookup, initialization, debug setup and
 * receiver registration over it. initSdk stores the application and initializes CacheStore. It
 * then passes every SDK_TYPE value to addSdks and calls initAll with the shared register listener.
 */
package com.xy.push

import android.app.Application

import androidx.annotation.Keep

import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.common.ext.infoLog
import com.xy.push.base.IPushOutInterface
import com.xy.push.base.IPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.interfaces.OnPushMessageReceiver
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.interfaces.OnXYPushMessageReceiver
import com.xy.push.registry.PushSdkRegistry

@Keep
object XYPushManager : IPushOutInterface {
    private lateinit var application: Application
    private val mSDKStrategyContext = PushSdkRegistry()

    fun getPushSDK(type: SDK_TYPE): IPushSDK? {
        return mSDKStrategyContext.getSdk(type)
    }

    fun getPushSDKs(): Map<SDK_TYPE, IPushSDK> {
        return mSDKStrategyContext.getSdkMap()
    }

    fun initSdk(context: Application, onRegisterListener: OnRegisterListener?) {
        this.application = context
        CacheStore.init(context)
        infoLog("初始化开始", "XPush")
        mSDKStrategyContext.apply {
            addSdks(SDK_TYPE.values())
            initAll(context, onRegisterListener)
        }

    }


    fun openLog() {
        // Touches only the SDKs the registry holds when this is called, and takes the flag from
        // XBaseConfig.isTest rather than from a parameter.
        mSDKStrategyContext.getSdkMap().forEach { (_, sdk) ->
            sdk.setDebugMode(XBaseConfig.isTest)
        }
    }

    /**
     * 需要注册会回调
     */
    override fun registerOnPushReceiver(listener: OnPushMessageReceiver) {
        // Delegates straight to the registry; no receiver is kept in this object.
        mSDKStrategyContext.registerOnPushReceiver(listener)
    }

    /**
     * 需要注册会回调
     */
    override fun registerOnXYPushReceiver(listener: OnXYPushMessageReceiver) {
        mSDKStrategyContext.registerOnXYPushReceiver(listener)
    }


}
