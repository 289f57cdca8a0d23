/*
 * Declares how callers attach two kinds of message callbacks: one getting each message as received
 * with its MESSAGE_TYPE, one getting it converted to an XYMessage.
 */
package com.xy.push.base

import androidx.annotation.Keep
import com.xy.push.interfaces.OnPushMessageReceiver
import com.xy.push.interfaces.OnXYPushMessageReceiver

@Keep
interface IPushOutInterface {

    /**
     * 注册推送回调
     */
    fun registerOnPushReceiver(listener: OnPushMessageReceiver)

    /**
     * 注册推送回调
     */
    fun registerOnXYPushReceiver(listener: OnXYPushMessageReceiver)

}
