/*
 * Wraps a vivo push action listener. When the reported state is 0, the client's current regId is
 * uploaded as a vivo token, and then the wrapped listener is notified of every state.
 */
package com.xy.awake.recall.plugin

import androidx.annotation.Keep
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.xy.awake.recall.ReCallManager
import com.xy.rcdc.consts.MESSAGE_TYPE

@Keep
class XyPushActionListener(var mPushClient: PushClient, var listener: IPushActionListener) :
    IPushActionListener {
    override fun onStateChanged(state: Int) {
        if (state == 0) {
            ReCallManager.uploadToken(
                MESSAGE_TYPE.VIVO,
                mPushClient.regId
            )
        }
        listener?.onStateChanged(state)
    }
}
