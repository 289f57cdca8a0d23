/*
 * Click handler for the coin withdrawal entry, with the same steps as the red one but using
 * withdrawalType coin, posting "1" to refreshWebTaskTab and tracking the click as "1".
 */
package com.zalrotia.hlvideo.ui.home

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.common.util.TrackUtil
import com.xy.xframework.lifecycle.ActivityManager

class DramaHomeFragmentInitListenerClosure2(
    private val withdrawalUrl: String?,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A null URL skips only the navigation; finishing activities, the bus post and tracking
        // still happen.
        withdrawalUrl
            ?.withParams(
                "withdrawalType",
                "coin",
            )?.navigation()
        val mainActivity = MainActivity::class.java.simpleName
        ActivityManager.finishActivityExcept(mainActivity)
        LiveEventBus
            .get(
                "refreshWebTaskTab",
                String::class.java,
            ).post("1")
        TrackUtil.withdrawalClickEvent("1")
    }
}
