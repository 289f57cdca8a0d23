/*
 * Settings for a reward ad, where the activity is fixed when the object is built and everything
 * else can be changed.
 */
package com.xy.vest.ad

import androidx.fragment.app.FragmentActivity

class VestRewardAdParam(activity: FragmentActivity?, bizAdType: String? = null) {
    var showFailToast: Boolean = false
    val activity: FragmentActivity? = activity
    var callback: VestAdCallback? = null
    var trackAdName: String? = null
    var bizAdType: String? = bizAdType
    var bizParams: String? = null
    /**
     * This defaults to "1", and callers may replace it or set it to null.
     */
    var loadingType: String? = "1"
}
