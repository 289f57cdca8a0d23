package com.xy.push.interfaces

import android.content.Context
import androidx.annotation.Keep
import com.xy.rcdc.consts.MESSAGE_TYPE

/**
 * 推送消息回调
 */
@Keep
interface OnPushMessageReceiver {
    /**
     * 返回消息回调
     * @param context 上下文
     * @param type 消息厂商
     * @param message 消息内容 各家的消息类型都不一致 针对 MESSAGE_TYPE 做类型转换
     */
    fun onMessage(context: Context?, type: MESSAGE_TYPE, message: Any?)
}
