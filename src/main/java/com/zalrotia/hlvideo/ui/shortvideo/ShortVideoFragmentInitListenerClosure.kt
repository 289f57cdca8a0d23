/*
 * Click handler for the red withdrawal entry: opens withdrawalUrl with withdrawalType=red,
 * finishes every activity except MainActivity, posts "0" on refreshWebTaskTab and tracks click
 * code "2".
 */
package com.zalrotia.hlvideo.ui.shortvideo

import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.common.util.TrackUtil
import com.xy.xframework.lifecycle.ActivityManager

class ShortVideoFragmentInitListenerClosure(
    private val withdrawalUrl: String?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null URL skips only the navigation; the remaining three steps still run.
        withdrawalUrl
            ?.withParams("withdrawalType", "red")
            ?.navigation()

        ActivityManager.finishActivityExcept(MainActivity::class.java.simpleName)
        LiveEventBus.get("refreshWebTaskTab", String::class.java).post("0")
        TrackUtil.withdrawalClickEvent("2")
    }
}
