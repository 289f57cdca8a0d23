/*
 * Shows a recall message as a dialog-styled activity by turning the message into JSON, passing it
 * as an intent extra, and starting DialogNFViewActivity from a coroutine on the main dispatcher.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSON
import com.xy.awake.xypush.notification.XyReCallMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogNFView3(message: XyReCallMessage) : BaseNFView(message) {

    override fun showNFView(context: Context) {

        CoroutineScope(Dispatchers.Main).launch {

            Intent(context, DialogNFViewActivity::class.java).apply {
                putExtra(Intent.EXTRA_TEXT, JSON.toJSONString(message))
                // The context passed in need not be an Activity, and Android requires NEW_TASK to
                // start an activity from a non-Activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.run {
                context.startActivity(this)
            }
        }

    }

    /**
     * Intentionally empty; the activity closes itself.
     */
    override fun dismissNFView() {}
}
