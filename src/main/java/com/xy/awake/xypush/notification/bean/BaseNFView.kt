/*
 * Common base for pushed views: it holds the message and declares show and dismiss. The companion
 * keeps the shared notification id counter plus the channel ids and names that subclasses use.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context
import com.xy.awake.xypush.notification.XyReCallMessage

abstract class BaseNFView(var message: XyReCallMessage) {
    abstract fun dismissNFView()

    abstract fun showNFView(context: Context)

    companion object {
        // Shared counter that each posted notification increments before use, so the first id is
        // 981.
        @Volatile
        var NOTIFICATION_ID = 980

        var CHANNEL_DEFAULT_ID = "recall_message"
        var CHANNEL_DEFAULT_NAME = "默认通知"
        var CHANNEL_MGS_ID = "recall_sys_msg"
        var CHANNEL_MSG_NAME = "消息通知"

        //小米渠道
        var CHANNEL_MGS_XIAOMI_SYS_ID = "106539"
        var CHANNEL_MSG_XIAOMI_SYS_NAME = "系统通知"
        var CHANNEL_MSG_XIAOMI_CHANNEL = "MI_CHANNEL"
        var CHANNEL_MGS_XIAOMI_IM_ID = "106293"
        var CHANNEL_MSG_XIAOMI_IM_NAME = "即时消息"
    }
}
