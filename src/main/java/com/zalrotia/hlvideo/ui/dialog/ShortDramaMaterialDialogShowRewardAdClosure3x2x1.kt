/*
 * A suspend closure that waits three seconds, then detaches the top-center reward flow picture
 * from whatever activity is current at that moment and installs a fresh flow view config with no
 * top-center picture id.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.view.View
import android.view.ViewGroup
import com.zalrotia.freehappy.R
import com.zalrotia.xadv4.bean.AdLoadConfigByReward
import com.zalrotia.xadv4.bean.RewardAdFlowViewConfig
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After a short wait, removes the top-center reward flow picture and resets the flow view config.
 */
class ShortDramaMaterialDialogShowRewardAdClosure3x2x1 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000)
        val activity = ActivityManager.currentActivity
        // A null current activity or a missing view makes the removal below do nothing rather than
        // crash.
        val view: View? = activity?.findViewById(R.id.reward_flow_pic_top_center)
        (view?.parent as? ViewGroup)?.removeView(view)

        val config = RewardAdFlowViewConfig().apply {
            flowPicIdByTopCenter = null
        }
        AdLoadConfigByReward.flowViewCommonConfig = config
    }
}
