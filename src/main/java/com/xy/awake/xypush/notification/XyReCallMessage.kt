/*
 * One push message, serialized to JSON for the click intent and parsed back in ClickDataActivity.
 */
package com.xy.awake.xypush.notification

import com.xy.rcdc.model.ComeInMessage

class XyReCallMessage {
    var messageId: String? = ""
    var message: String? = ""
    var title: String? = ""
    var senderId: String? = ""
    var ext: ComeInMessage = ComeInMessage()

}
