/*
 * Wraps another notify receiver so that opening a notification first converts the message and
 * records click data, then forwards the call unchanged to the wrapped receiver.
 */
package com.xy.awake.recall.decorator

import android.content.Context
import com.xy.awake.rcdc.click.ClickDataFactory
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.rcdc.ComeInNFConverter
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.XYNotificationMessage

class OnClickNotifyReceiverDecor(var mOnNotifyReceiver: OnNotifyReceiver) : OnNotifyReceiver {

    override fun onNotifyMessageOpen(
        context: Context?,
        message: XYNotificationMessage?
    ) {
        clickAction(context, message)
        mOnNotifyReceiver.onNotifyMessageOpen(context, message)
    }

    fun clickAction(context: Context?, message: XYNotificationMessage?) {
        // Click handling is skipped when either argument is null; the wrapped receiver is still
        // called afterward.
        if (context != null && message != null) {
            try {
                message.let {
                    val comeIn = ComeInNFConverter.NFToComeIn(message)
                    // A null conversion result records nothing.
                    comeIn?.let {
                        ClickDataFactory.clickData(context, comeIn)
                    }
                }
            } catch (e: Exception) {
                CatchExceptionManager.throwException(e)
            }
        }
    }
}
