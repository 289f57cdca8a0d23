/*
 * Handles a click on one of the drama detail screen's two withdrawal entries. It first posts which
 * entry was tapped on the event bus, then logs a tracking event and opens the withdrawal page with
 * a type parameter.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.util.TrackUtil
import com.cyvozo.manager.XThemeAgreementManager

class DramaDetailActivityInitListenerBlockClosure(
    private val activity: DramaDetailActivity,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // This post comes before the branch, so subscribers receive "1" for vBottomLine and "0"
        // for any other view, even when navigation is skipped.
        LiveEventBus.get("refreshWebTaskTab", String::class.java)
            .post(if (view == activity.binding.vBottomLine) "1" else "0")
        // This may be null, in which case both branches still send their tracking event but skip
        // navigation.
        val withParams = XThemeAgreementManager.getAgreement("withdrawal_detail_page")
        // Any view other than vBottomLine is handled as the red packet entry.
        when (view) {
            activity.binding.vBottomLine -> {   //金币
                TrackUtil.withdrawalClickEvent("3")
                withParams?.withParams("withdrawalType", "coin")
                    ?.navigation()
            }

            else -> {   //红包
                TrackUtil.withdrawalClickEvent("4")
                withParams?.withParams("withdrawalType", "red")
                    ?.navigation()
            }
        }
    }
}
