/*
 * Mutable settings for a splash ad: the host activity, the callback, the ad name and the target
 * container.
 */
package com.xy.vest.ad

import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

class VestSplashAdParam {
    var activity: FragmentActivity? = null
    var callback: VestAdCallback? = null
    var adName: String = ""
    var adContainer: FrameLayout? = null
}
