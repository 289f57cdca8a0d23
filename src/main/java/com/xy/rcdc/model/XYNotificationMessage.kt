/*
 * Notification model produced from a ComeInMessage; its sign, content and rule fields reappear
 * here under the same names.
 */
package com.xy.rcdc.model

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject
import com.xy.rcdc.consts.NOTIFICATION_TYPE

@Keep
class XYNotificationMessage {

    var messageType: Int = 0

    var style: Int = 0

    var touchWay: Int = 0

    var platformType = NOTIFICATION_TYPE.HUAWEI  //消息平台

    var title : String? = ""

    var content : String? = ""

    var image = ""

    var senderId : String? = ""

    var description : String? = ""

    var isNotify = true  //是否显示通知栏

    var clickType = 2 //消息点击动作

    /**
     * Starts as an insertion-ordered LinkedHashMap but may be set to null.
     */
    var extra: MutableMap<String, String>? = LinkedHashMap()

    /**
     * Defaults to 1, whereas ComeInMessage.Sign.recall defaults to 0.
     */
    var recall = 1

    var sn = ""

    var linkUrl = ""

    var ios_url = ""

    var android_url = ""

    var customized_fields: MutableList<JSONObject> = mutableListOf()
}
