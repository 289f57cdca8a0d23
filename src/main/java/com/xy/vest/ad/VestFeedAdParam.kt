/*
 * Mutable settings for a feed ad: the host activity, the callback, the name, the container and the
 * size in dp.
 */
package com.xy.vest.ad

import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

class VestFeedAdParam {
    var activity: FragmentActivity? = null
    var callback: VestAdCallback? = null

    var adName: String = ""
    var adContainer: FrameLayout? = null
    /**
     * This stays 0 until the caller sets it.
     */
    var widthDp = 0
    var heightDp = 0
}
