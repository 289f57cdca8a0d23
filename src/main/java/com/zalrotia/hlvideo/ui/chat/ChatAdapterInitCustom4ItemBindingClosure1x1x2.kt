/*
 * Click handler that routes to the item's link and then records a prop-confirm tracking event with
 * type "2", the link and the blind-box id.
 */
package com.zalrotia.hlvideo.ui.chat

import android.view.View
import com.zalrotia.common.manager.RouterManager
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.hlvideo.ui.chat.bean.ChatBean
import com.zalrotia.hlvideo.ui.chat.bean.ChatBlindBoxData

class ChatAdapterInitCustom4ItemBindingClosure1x1x2(
    private val item: ChatBean, private val data: ChatBlindBoxData,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // A null link is passed on as an empty string.
        RouterManager.routerPare(item.linkUrl ?: "")
        TrackUtil.usePropConfirmClick("群聊","ChatActivity","2",item.linkUrl,data.id.toString())
    }


}
