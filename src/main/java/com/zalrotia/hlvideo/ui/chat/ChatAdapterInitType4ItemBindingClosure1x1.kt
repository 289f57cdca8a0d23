/*
 * Click handler that routes to the item's link, with null treated as empty, then records a type
 * "1" prop-confirm tracking event.
 */
package com.zalrotia.hlvideo.ui.chat

import android.view.View
import com.zalrotia.common.manager.RouterManager
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.hlvideo.ui.chat.bean.ChatBean

class ChatAdapterInitType4ItemBindingClosure1x1(private val item: ChatBean) : (View) -> Unit  {
    override fun invoke(p1: View) {
        RouterManager.routerPare(item.linkUrl ?: "")
        TrackUtil.usePropConfirmClick("群聊","ChatActivity","1",item.linkUrl)
    }

}
