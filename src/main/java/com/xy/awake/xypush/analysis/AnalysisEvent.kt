/*
 * Sends push arrival (touch_arrive) and click (touch_click) events to
 * ReCallManager.analysisManager, each tagged with the push's sn. Overloads taking
 * XYNotificationMessage read sn directly. The XyReCallMessage paths read it from ext.sign, and the
 * string click overload first parses JSON into that type. Arrival events also carry back_from = 2.
 */
package com.xy.awake.xypush.analysis

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.ReCallManager
import com.xy.awake.xypush.notification.XyReCallMessage
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYNotificationMessage

/**
 * 说明：客户端统计上报埋点
 */
object AnalysisEvent {

    //touch_arrive 推送到达
    private const val PUSH_SHOW = "touch_arrive"

    //touch_click 推送点击
    private const val PUSH_CLICK = "touch_click"

    /**
     * 说明：服务端推送回执事件
     */
    fun clickTrackEvent(message: XYNotificationMessage?) {
        // No event is sent when the message is null or no analysis manager is set.
        if (message != null) {
            ReCallManager.analysisManager?.apply {
                val params = JSONObject().apply {
                    put("sn", message.sn)
                }
                pushEvent(PUSH_CLICK, params)
            }
        }
    }


    /**
     * 说明：服务端推送回执事件
     */
    fun clickTrackEvent(customString: String?) {
        // A null string sends nothing. Parse errors and errors while pushing the event are caught
        // and passed to CatchExceptionManager.throwException.
        customString?.let {
            try {
                JSON.parseObject(customString,XyReCallMessage::class.java)?.let { message->
                    ReCallManager.analysisManager!!.pushEvent(
                        PUSH_CLICK,
                        JSONObject().apply {
                            // sn is put as null when ext or sign is missing.
                            put("sn",message.ext?.sign?.sn)
                        }
                    )
                }
            } catch (e : Exception) {
                CatchExceptionManager.throwException(e)
            }
        }
    }


    /**
     * 说明：服务端推送回执事件
     */
    fun showTrackEvent(message: XYNotificationMessage?) {
        if (message != null) {
            ReCallManager.analysisManager?.apply {
                val params = JSONObject().apply {
                    put("sn", message.sn)
                    // Both arrival overloads send back_from as the fixed value 2.
                    put("back_from", 2)
                }
                pushEvent(PUSH_SHOW, params)
            }
        }
    }


    /**
     * 说明：服务端推送回执事件
     * @param message {@link XyReCallMessage?}
     */
    fun showTrackEvent(message: XyReCallMessage?) {
        // Unlike the other overloads, this one sends an event even for a null message, with sn set
        // to null.
        ReCallManager.analysisManager!!.apply {
            val params = JSONObject().apply {
                put("sn", message?.ext?.sign?.sn)
                put("back_from", 2)
            }
            pushEvent(PUSH_SHOW, params)
        }
    }
}
