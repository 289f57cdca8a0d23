/*
 * Records one pending ad request: the activity, held weakly so a destroyed page can be collected,
 * its load config, the awaited cache ad id, the listener to notify and its creation time.
 */
package com.zalrotia.xadv4.scene

import androidx.fragment.app.FragmentActivity
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.listener.CacheAdLoadListener
import java.lang.ref.WeakReference

class AdScene(
    activity: FragmentActivity,
    adLoadConfig: AdLoadConfig,
    cacheAdId: String?,
    adCacheListener: CacheAdLoadListener?,
) {
  var cacheAdId: String? = ""
    var activityRef: WeakReference<FragmentActivity>? = null
    var adLoadConfig: AdLoadConfig
    var adCacheListener: CacheAdLoadListener? = null
    /**
     * Creation time; the manager subtracts it from the current time to check loadTimeout.
     */
    var initTime: Long = System.currentTimeMillis()

    init {
        this.activityRef = WeakReference(activity)
        this.adLoadConfig = adLoadConfig
        this.adCacheListener = adCacheListener
        this.cacheAdId = cacheAdId
        initTime = System.currentTimeMillis()
    }

    override fun toString(): String {
        return "cacheAdId=$cacheAdId, $adLoadConfig, initTime=$initTime"
    }
}
