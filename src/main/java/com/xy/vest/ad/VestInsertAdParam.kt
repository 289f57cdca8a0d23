/*
 * Mutable settings for an insert ad: its name, its callback and the host activity.
 */
package com.xy.vest.ad

import androidx.fragment.app.FragmentActivity

class VestInsertAdParam {
    var callback: VestAdCallback? = null

    var adName: String = ""
    var activity: FragmentActivity? = null
}
