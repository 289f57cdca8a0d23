/*
 * Red package message state: id, number, image and a nullable Int status.
 */
package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep

@Keep
class RedMsgState {

    var image: String? = null

    var redPackageId: String? = null

    var redPackageNo: String? = null

    var status: Int? = null
}
