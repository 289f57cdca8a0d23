package com.xy.awake.recall.base

import android.content.Context
import com.xy.rcdc.model.XYNotificationMessage

/**
 * 描述:接收到消息后，点击的回调接口
 *
 */
interface OnNotifyReceiver {
    /**
     * 点击回调接口
     * @param context 上下文
     * @param message 当前消息的详细信息
     */
    fun onNotifyMessageOpen(context: Context?, message: XYNotificationMessage?)
}
