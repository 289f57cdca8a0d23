/*
 * Plays the PAG loader once while counting the progress number down from its current text to 0
 * over 4.9 seconds, hiding the number and its unit when it reaches 0. When the animation listener
 * reports event 1, the code replaces the tip text and, 500 ms later, finishes the current activity
 * unless it is an XBaseActivity, then calls onClose.
 */
package com.zalrotia.common.ad

import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zalrotia.freehappy.R
import com.cyvozo.ext.setAnimationListener
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGView

class AdManagerAdFlowViewClosure(
    private val refreshView: View,
    private val activity: FragmentActivity,
    private val onClose: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tvTip = refreshView.findViewById<TextView>(R.id.tvTip2)
        val tvProgress = refreshView.findViewById<TextView>(R.id.tvProgress)
        val tvDanWei = refreshView.findViewById<TextView>(R.id.tvDanWei)
        val pagLoader = refreshView.findViewById<PAGView>(R.id.pagLoader)
        pagLoader.setRepeatCount(1)
        pagLoader.setAnimationListener({ event: Int ->
            if (event == 1) {
                tvProgress.visibility = View.GONE
                tvDanWei.visibility = View.GONE
                tvTip.text = "已为您清除缓存"
                // Launched in the activity's lifecycleScope, so the delayed close is cancelled if
                // that activity is destroyed first.
                activity.lifecycleScope.launch {
                    delay(500)
                    val currentActivity = ActivityManager.getCurrentActivity()
                    // A null current activity also passes this check, so finish is skipped but
                    // onClose still runs.
                    if (currentActivity !is XBaseActivity<*, *>) {
                        currentActivity?.finish()
                        onClose?.invoke()
                    }
                }
            }
        })
        pagLoader.play()
        // The counter text must parse as an integer or toInt throws; for example, "100" animates
        // 100 down to 0 across 4900 ms.
        val valueAnimator = ObjectAnimator.ofInt(tvProgress.text.toString().toInt(), 0).apply {
            duration = 4900
            addUpdateListener {
                val value = it.animatedValue.toString()
                tvProgress.text = value
                // The countdown path and the event 1 path can both hide these views.
                if (value.toInt() <= 0) {
                    tvProgress.visibility = View.GONE
                    tvDanWei.visibility = View.GONE
                }
            }
        }
        valueAnimator.start()
    }
}
