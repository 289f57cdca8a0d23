/*
 * Click handler for a red-package chat item that chooses its action from the item's
 * redPackageStatus.
 */
package com.zalrotia.hlvideo.ui.chat

import android.view.View
import com.zalrotia.common.ext.request
import com.zalrotia.common.manager.RouterManager
import com.zalrotia.common.network.Request
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.hlvideo.ui.chat.bean.ChatBean
import com.xy.common.ext.debugLog

import f.k.a.o

class ChatAdapterInitType6ItemBindingClosure1x1(
    private val item: ChatBean,
    private val adapter: ChatAdapter
) : (View) -> Unit {
    override fun invoke(p1: View) {
        debugLog("initType6 click ${item.redPackageStatus}", "@WW")
        // Status 0 remembers the item on the adapter, opens its link, sends the receive request
        // and records a click event.
        if (item.redPackageStatus == 0) {
            adapter.clickNoGetRed = item
            RouterManager.routerPare(item.linkUrl ?: "")
            // The callback is empty, so nothing here reacts to the response.
            Request.receivePackage(item.redPackageId, item.redPackageNo).request(false) { }
            TrackUtil.groupRedClick(item.linkUrl)
        } else if (item.redPackageStatus == 1) {
            o.i("红包已领取，快去抢其他红包～")
        }

    }
}
