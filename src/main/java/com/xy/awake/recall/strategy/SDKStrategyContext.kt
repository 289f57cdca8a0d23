/*
 * Holds at most one push SDK per factory type and routes calls to it. setStrategy builds SDKs
 * through PushSDKFactory and stores them. It must run before initSdk, which only initialises SDKs
 * already in the map. Messages and tokens of type JPUSH go to the JPUSH SDK, and every other type
 * goes to the phone-push SDK. A call is dropped when the matching SDK is not registered.
 */
package com.xy.awake.recall.strategy

import android.app.Application
import com.xy.awake.recall.base.IPushManager
import com.xy.awake.recall.base.IPushSDK
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.consts.SDK_FACTORY
import com.xy.awake.recall.factory.PushSDKFactory
import com.xy.rcdc.consts.MESSAGE_TYPE

class SDKStrategyContext :
    IPushManager {

    private val pushSDKs: MutableMap<SDK_FACTORY, IPushSDK> = mutableMapOf()

    fun initSdk(
        context: Application,
        key: KeyConst = KeyConst()
    ) {
        pushSDKs.values.forEach {
            it.initSdk(context, key)
        }
    }

    override fun onMessage(messageType: MESSAGE_TYPE, message: Any?) {
        val sdk = when (messageType) {
            MESSAGE_TYPE.JPUSH -> pushSDKs[SDK_FACTORY.SDK_JPUSH]
            else -> pushSDKs[SDK_FACTORY.SDK_PHONE_PUSH]
        }?: return
        sdk.onMessage(messageType, message)
    }

    fun setStrategy(type: SDK_FACTORY) {
        val pushSDK = PushSDKFactory.createPushSDK(type)
        if (pushSDK == null) return
        // Setting the same type again replaces the earlier SDK; a null from the factory leaves the
        // map unchanged.
        pushSDKs[type] = pushSDK
    }

    fun setStrategy(type: List<SDK_FACTORY>) {
        type.forEach { factory ->
            factory?.let {
                setStrategy(it)
            }
        }
    }

    fun updateKeyConst(key: KeyConst) {
        pushSDKs.forEach { sdk ->
            sdk.value.updateKeyConst(key)
        }
    }

    override fun uploadToken(
        messageType: MESSAGE_TYPE,
        token: String?
    ) {
        val manager = when (messageType) {
            MESSAGE_TYPE.JPUSH -> pushSDKs[SDK_FACTORY.SDK_JPUSH]
            else -> pushSDKs[SDK_FACTORY.SDK_PHONE_PUSH]
        }
        manager?.let {
            manager.uploadToken(messageType, token)
        }
    }
}
