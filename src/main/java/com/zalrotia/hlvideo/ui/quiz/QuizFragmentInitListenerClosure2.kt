/*
 * Click handler for the coin withdrawal path. It opens the withdrawal URL with withdrawalType set
 * to coin and asks ActivityManager to finish activities except MainActivity. It then posts "1" on
 * the refreshWebTaskTab channel and tracks click code "1".
 */
package com.zalrotia.hlvideo.ui.quiz

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.common.util.TrackUtil
import com.xy.xframework.lifecycle.ActivityManager

internal class QuizFragmentInitListenerClosure2(
    private val withdrawalUrl: String?
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null URL skips only the navigation step, and the finish, post and tracking steps still
        // run.
        withdrawalUrl?.withParams("withdrawalType", "coin")?.navigation()
        ActivityManager.finishActivityExcept(
            MainActivity::class.java.simpleName
        )
        LiveEventBus.get("refreshWebTaskTab", String::class.java).post("1")
        TrackUtil.withdrawalClickEvent("1")
    }
}
