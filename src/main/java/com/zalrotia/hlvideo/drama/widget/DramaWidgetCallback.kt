/*
 * Declares one callback reporting whether an arrived drama reward is valid.
 */
package com.zalrotia.hlvideo.drama.widget

interface DramaWidgetCallback {
    fun onDramaRewardArrived(isRewardValid: Boolean)
}
