/*
 * Handles a tap on a pushed notification. It reads the JSON message from the launching intent and
 * reports the click. It then parses the JSON back into an XyReCallMessage and passes its ext to
 * ClickDataFactory. onCreate only sets a placeholder view and runs handleOpenClick, which finishes
 * the activity, so it never lingers on screen.
 */
package com.xy.awake.xypush.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.xy.awake.rcdc.click.ClickDataFactory
import com.xy.awake.xypush.analysis.AnalysisEvent
import com.xy.common.ext.infoLog
import com.xy.rcdc.exception.CatchExceptionManager

/**
 * 提示框点击回传数据
 */
class ClickDataActivity : Activity() {

    //获取点击的数据
    private val mJson by lazy {
        // Holds the JSON that BaseNotificationNFView put into the click intent, or null when the
        // activity is started without that extra.
        intent.getStringExtra(Intent.EXTRA_TEXT)
    }

    private fun handleOpenClick() {
        infoLog("ClickDataActivity:handleOpenClick" + mJson, TAG)
        mJson?.let {
            //点击分析数据
            AnalysisEvent.clickTrackEvent(it)
            try {
                val xyReCallMessage = JSON.parseObject(it, XyReCallMessage::class.java)
                xyReCallMessage?.let { message ->
                    message.ext?.let { ext ->
                        ClickDataFactory.clickData(this, ext)
                    }
                }
            } catch (e: Exception) {
                CatchExceptionManager.throwException(e)
            }
        }
        // Reached even when the extra is null, so an empty launch still closes straight away.
        finish()
    }

    private val TAG = "XPush"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this))
        handleOpenClick()
    }
}
