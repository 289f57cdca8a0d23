/*
 * Base for each push SDK; registering a callback only stores it in one of two fields, which the
 * Huawei and JPush message handlers read when messages arrive.
 */
package com.xy.push.base

import androidx.annotation.Keep
import com.xy.push.interfaces.OnPushMessageReceiver
import com.xy.push.interfaces.OnXYPushMessageReceiver

@Keep
abstract class IPushSDK : IInitialize, IPushOutInterface, IPushManager {


    var onPushMessageReceiver: OnPushMessageReceiver? = null
    var onXYPushMessageReceiver: OnXYPushMessageReceiver? = null

    /**
     * A later registration replaces the earlier listener.
     */
    override fun registerOnPushReceiver(listener: OnPushMessageReceiver) {
        onPushMessageReceiver = listener
    }

    override fun registerOnXYPushReceiver(listener: OnXYPushMessageReceiver) {
        onXYPushMessageReceiver = listener
    }


}
