package com.xy.awake.recalllib

import android.app.Application
import androidx.annotation.Keep
import com.xy.awake.recall.ReCallManager
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.recall.consts.KeyConst
import com.xy.rcdc.consts.MESSAGE_TYPE

/**
 * 召回SDK入口: 推送通道把 token 与透传消息交给召回处理
 */
@Keep
object ReCallSdk {

    fun initSdk(application: Application, key: KeyConst) {
        ReCallManager.initSdks(application, key)
    }

    fun uploadToken(messageType: MESSAGE_TYPE, token: String?) {
        ReCallManager.uploadToken(messageType, token)
    }

    fun onMessage(messageType: MESSAGE_TYPE, message: Any?) {
        ReCallManager.onMessage(messageType, message)
    }

    fun registerOnNotifyReceiver(listener: OnNotifyReceiver): OnNotifyReceiver? =
        ReCallManager.registerOnNotifyReceiver(listener)
}
