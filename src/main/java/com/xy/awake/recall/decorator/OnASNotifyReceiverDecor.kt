/*
 * Wraps another notify receiver: when a notification is opened it logs, records a click tracking
 * event for the message, then passes the same context and message on to the wrapped receiver.
 */
package com.xy.awake.recall.decorator

import android.content.Context
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.xypush.analysis.AnalysisEvent
import com.xy.common.ext.debugLog
import com.xy.rcdc.model.XYNotificationMessage

class OnASNotifyReceiverDecor(var mOnNotifyReceiver: OnNotifyReceiver) : OnNotifyReceiver {

    override fun onNotifyMessageOpen(
        context: Context?,
        message: XYNotificationMessage?
    ) {
        debugLog("onNotifyMessageOpen!", tag = "XPush")
        // Push 点击埋点
        clickAnalysis(message)
        mOnNotifyReceiver.onNotifyMessageOpen(context, message)
    }

    fun clickAnalysis(message: XYNotificationMessage?) {
        AnalysisEvent.clickTrackEvent(message)
    }
}
