/*
 * Sends a raw platform payload to the converter chosen by its platform type. converter produces an
 * XYMessage through a BaseCvter subclass, and converterNotification produces an
 * XYNotificationMessage through a BaseNFCvter subclass. Each converter casts or parses the payload
 * in its constructor, and getMessage then builds the result, so both steps run within one call
 * here.
 */
package com.xy.rcdc

import androidx.annotation.Keep

import com.xy.common.ext.infoLog
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.convert.BaseCvter
import com.xy.rcdc.convert.BaseNFCvter
import com.xy.rcdc.convert.HuaweiCvter
import com.xy.rcdc.convert.HuaweiNFCvter
import com.xy.rcdc.convert.JPushCvter
import com.xy.rcdc.convert.JPushNFCvter
import com.xy.rcdc.convert.OppoCvter
import com.xy.rcdc.convert.OppoNFCvter
import com.xy.rcdc.convert.VivoCvter
import com.xy.rcdc.convert.VivoNFCvter
import com.xy.rcdc.convert.XiaomiCvter
import com.xy.rcdc.convert.XiaomiNFCvter
import com.xy.rcdc.model.XYMessage
import com.xy.rcdc.model.XYNotificationMessage

@Keep
object Converter {

    /**
     * message must be the object type that the chosen converter casts to. Any type not listed
     * gives a null converter, so the call returns null.
     */
    fun converter(type: MESSAGE_TYPE, message: Any?) : XYMessage? {
        val cvter : BaseCvter? = when (type) {
            MESSAGE_TYPE.JPUSH -> JPushCvter(message)
            MESSAGE_TYPE.HUAWEI -> HuaweiCvter(message)
            MESSAGE_TYPE.OPPO -> OppoCvter(message)
            MESSAGE_TYPE.VIVO -> VivoCvter(message)
            MESSAGE_TYPE.XIAOMI -> XiaomiCvter(message)
            else -> null
        }
        return cvter?.getMessage()
    }

    fun converterNotification(type: NOTIFICATION_TYPE, message: Any?) : XYNotificationMessage? {
        val cvter : BaseNFCvter? = when (type) {
            NOTIFICATION_TYPE.JPUSH -> JPushNFCvter(message)
            NOTIFICATION_TYPE.HUAWEI -> HuaweiNFCvter(message)
            NOTIFICATION_TYPE.OPPO -> OppoNFCvter(message)
            NOTIFICATION_TYPE.VIVO -> VivoNFCvter(message)
            NOTIFICATION_TYPE.XIAOMI -> XiaomiNFCvter(message)
            else -> null
        }
        // The log line shows which converter was chosen; it is written before getMessage runs.
        infoLog("converterNotification:${cvter}?.getMessage()", "XPush")
        return cvter?.getMessage()
    }
}
