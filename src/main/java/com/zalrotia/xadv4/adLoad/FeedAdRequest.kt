/*
 * Bundles one pending feed-ad load: its config, an optional listener and its creation time. The
 * activity is held only weakly.
 */
package com.zalrotia.xadv4.adLoad

import androidx.fragment.app.FragmentActivity
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.listener.BaseAdLoadListener
import java.lang.ref.WeakReference

class FeedAdRequest(activity: FragmentActivity, adLoadConfig: AdLoadConfig, listener: BaseAdLoadListener?) {
    var adLoadConfig: AdLoadConfig
    var adListener: BaseAdLoadListener? = null
    var initTime: Long = System.currentTimeMillis()
    /**
     * Weak, so a queued request does not keep a destroyed activity alive; get() may then return
     * null.
     */
    var activityRef: WeakReference<FragmentActivity>? = null

    init {
        activityRef = WeakReference<FragmentActivity>(activity)
        this.adLoadConfig = adLoadConfig
        this.adListener = listener
        this.initTime = System.currentTimeMillis()
    }

    override fun toString(): String {
        return "$adLoadConfig, initTime=${initTime}"
    }
}
