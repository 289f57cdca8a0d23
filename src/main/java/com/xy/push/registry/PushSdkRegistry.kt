/*
 * Keeps one push SDK per SDK_TYPE and fans calls out to all of them. addSdk builds SDKs through
 * PushSdkFactory and skips types that fail; initAll and the two register methods then loop over
 * whatever the map holds at that moment, so SDKs added later miss those calls.
 */
package com.xy.push.registry

import android.app.Application
import com.xy.push.base.IPushOutInterface
import com.xy.push.base.IPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.factory.PushSdkFactory
import com.xy.push.interfaces.OnPushMessageReceiver
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.interfaces.OnXYPushMessageReceiver

class PushSdkRegistry : IPushOutInterface {
    private val sdkMap: MutableMap<SDK_TYPE, IPushSDK> = mutableMapOf()

    fun getSdk(type: SDK_TYPE): IPushSDK? {
        return sdkMap[type]
    }

    fun getSdkMap(): Map<SDK_TYPE, IPushSDK> {
        // Returns the map object itself, so later additions show through it.
        return sdkMap
    }

    fun initAll(
        context: Application,
        listener: OnRegisterListener?,
    ) {
        sdkMap.forEach {
            it.value.init(context, listener)
        }
    }

    fun addSdks(type: Array<out SDK_TYPE>) {
        type.forEach {
            addSdk(it)
        }
    }

    fun addSdk(
        type: SDK_TYPE,
    ) {
        PushSdkFactory.createPushSDK(type)?.let {
            // Adding the same type again replaces the earlier instance.
            sdkMap.set(type, it)
        }
    }

    override fun registerOnPushReceiver(listener: OnPushMessageReceiver) {
        sdkMap.forEach {
            it.value.registerOnPushReceiver(listener)
        }
    }

    override fun registerOnXYPushReceiver(listener: OnXYPushMessageReceiver) {
        sdkMap.forEach {
            it.value.registerOnXYPushReceiver(listener)
        }
    }


}
