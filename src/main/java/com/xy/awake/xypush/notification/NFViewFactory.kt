/*
 * Turns an incoming XYMessage into a view that can be shown. It copies the message fields into an
 * XyReCallMessage and parses the extra JSON into a ComeInMessage. It then picks a concrete view
 * class by the sign style and wraps it in AnalysisNFView, so showing it also reports a show event.
 * The result is null for unknown styles, or when an exception is passed to CatchExceptionManager
 * and that call returns.
 */
package com.xy.awake.xypush.notification

import com.alibaba.fastjson.JSON
import com.xy.awake.xypush.notification.bean.AnalysisNFView
import com.xy.awake.xypush.notification.bean.BaseNFView
import com.xy.awake.xypush.notification.bean.DialogNFView3
import com.xy.awake.xypush.notification.bean.NotificationNfView1
import com.xy.awake.xypush.notification.bean.NotificationNfView2
import com.xy.common.ext.errorLog
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.ComeInMessage
import com.xy.rcdc.model.XYMessage

/**
 * DESC：NF factory
 */
object NFViewFactory {

    fun createNFView(customMessage: XYMessage): BaseNFView? {
        return try {
            val xyMessage = XyReCallMessage()
            xyMessage.messageId = customMessage.messageId
            xyMessage.title = customMessage.title
            xyMessage.message = customMessage.content
            xyMessage.senderId = customMessage.senderId
            // Invalid JSON in extra makes parseObject throw, which lands in the catch below.
            xyMessage.ext = JSON.parseObject(customMessage.extra, ComeInMessage::class.java)
            var baseNFView: BaseNFView? = null
            // A null sign or null style falls to else, like any unlisted number; for example,
            // style 2 gives a NotificationNfView2.
            when (xyMessage.ext.sign?.style) {
                1 -> {
                    //通知栏单图
                    baseNFView = NotificationNfView1(xyMessage)
                }
                2 -> {
                    //通知栏组图
                    baseNFView = NotificationNfView2(xyMessage)
                }
                3 -> {
                    //弹框
                    baseNFView = DialogNFView3(xyMessage)
                }
                else -> {
                    //android有新推的数据，根据后台给的类型请在这里添加
                    errorLog("NFViewFactory有新数据需要更新", TAG)
                }
            }
            // Only a matched style gets wrapped; after else, baseNFView is still null and null is
            // returned.
            baseNFView?.let {
                AnalysisNFView(it)
            }
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
            null
        }

    }

    private const val TAG = "XPush"
}
