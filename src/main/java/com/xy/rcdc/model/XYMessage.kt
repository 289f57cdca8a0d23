/*
 * Plain holder for a received push message; platformType defaults to Huawei and isNotify to true
 * until a caller sets them.
 */
package com.xy.rcdc.model

import androidx.annotation.Keep
import com.xy.rcdc.consts.MESSAGE_TYPE

@Keep
class XYMessage {

    var messageType: Int = 0

    var messageId: String? = ""  //消息id

    var platformType = MESSAGE_TYPE.HUAWEI  //消息平台

    var title : String? = ""

    var icon : String? = ""

    var content : String? = ""

    var senderId : String? = ""

    var description : String? = ""

    var isNotify = true  //是否显示通知栏

    var extra: String? = ""  //额外信息
}
