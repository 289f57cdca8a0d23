package com.xy.awake.rcdc.click

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.xy.awake.recall.ReCallManager
import com.xy.awake.recall.utils.JumpHelper
import com.xy.awake.xypush.notification.WebViewActivity
import com.xy.common.ext.infoLog
import com.xy.rcdc.ComeInNFConverter
import com.xy.rcdc.model.ComeInMessage

/**
 * 通知点击的数据处理: 从点击页进入时先经 JumpHelper 打开应用并回调点击监听,
 * 监听 (OnClickNotifyReceiverDecor) 再带应用上下文回到这里打开落地链接
 */
object ClickDataFactory {

    fun clickData(context: Context, message: ComeInMessage) {
        if (context is Activity) {
            JumpHelper.gotoNewActivity(context, ComeInNFConverter.ComeInToNF(message))
            return
        }
        val rule = message.landing.rule
        val url = rule.android_url.ifBlank { rule.linkUrl }
        infoLog("ClickDataFactory:clickData:$url", "XPush")
        if (url.isBlank()) return
        val listener = ReCallManager.afterClickUrlListener
        if (listener != null) {
            listener.afterClick(url)
        } else if (url.startsWith("http")) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(Intent.EXTRA_ORIGINATING_URI, url)
            })
        }
    }
}
