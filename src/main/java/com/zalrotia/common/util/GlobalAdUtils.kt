/*
 * Runs a repeating countdown for one activity and, each time it expires, draws a random number
 * against a configured rate and may open a full-screen ad screen before starting again. The host
 * activity drives it: create() decides whether the feature is on and starts the first countdown,
 * pause() and resume() follow the activity's lifecycle, and destroy() stops it. A ValueAnimator
 * serves as the timer, so pausing it freezes the remaining time.
 */
package com.zalrotia.common.util

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.xy.common.ext.debugLog
import kotlin.random.Random

class GlobalAdUtils(val act : AppCompatActivity) {

    companion object {
        /**
         * Shared by every instance; the first resume() that finds it true clears it and restarts
         * its own countdown from zero.
         */
        var backgroundFlag = false
    }

    private var enable = true

    /**
     * Set by reset() for activities in namesIgnore; after that, pause, resume, destroy and the
     * expiry handler do no timer work.
     */
    private var ignore = false

    private val name : String by lazy { act.javaClass.simpleName }

    private val mRandom by lazy { Random(System.currentTimeMillis()) }

    private val namesIgnore = mutableListOf("SplashActivity", "SecondSplashAdActivity")

    private var valAnim : ValueAnimator? = null

    var isPause = false

    /**
     * Stored by resume(); reset() leaves a new timer running while the activity is not RESUMED
     * only when this is true.
     */
    private var isForce = false

    private fun reset() {
        if (!enable) return
        if (namesIgnore.contains(name)) {//在此界面不显示和不开启倒计时
            ignore = true
            return
        }
        if (XAdDataStoreManager.examinePackageFlag == "1") return
        if (act.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        debugLog("GlobalAdUtils reset $name ${hashCode()}", "@AD")
        // Listeners are removed before cancel() because cancelling a ValueAnimator also calls
        // onAnimationEnd, which would otherwise roll and restart again.
        valAnim?.removeAllListeners()
        valAnim?.removeAllUpdateListeners()
        valAnim?.cancel()
        val bean = DataStoreManager.globalConfig.splashAdConfig
        // A rate of exactly 0 turns the countdown off; a missing config or rate still runs it.
        if (bean == null || bean.autoAdShowRate == null || bean.autoAdShowRate != 0) {
            valAnim = ValueAnimator.ofInt(0, 100)
            val app_show_splash_ad_random_time_gap = DataStoreManager.globalConfig.app_show_splash_ad_random_time_gap ?: 30
            // The gap is in seconds, so the default of 30 gives 30000 ms.
            valAnim?.duration = app_show_splash_ad_random_time_gap.toLong() * 1000
            valAnim?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) { }
                override fun onAnimationCancel(p0: Animator) { }
                override fun onAnimationRepeat(p0: Animator) { }
                override fun onAnimationEnd(p0: Animator) {
                    if (ignore) return
                    debugLog("GlobalAdUtils 30' time out onEnd ${bean?.autoAdShowRate} $name ${this@GlobalAdUtils.hashCode()}", "@AD")
                    if (bean != null) {
                        bean.autoAdShowRate?.let { t ->
                            val r = mRandom.nextInt(100)
                            // r is 0 to 99 and passes only for 1 to t-1, so t=30 shows the ad on
                            // 29 of 100 values; t of 1 or less never shows it.
                            if (r in 1 until t) {
                                AdIgnoreUtils.checkInsertAd {
                                    debugLog("GlobalAdUtils r=$r t=$t show ad $name ${this@GlobalAdUtils.hashCode()}", "@AD")
                                    "/app/SecondSplashAdActivity"
                                        .withParams("adTime", "1")
                                        .withParams("adName", "主动触发-开屏广告")
                                        .navigation()
                                }
                            }
                            else debugLog("GlobalAdUtils r=$r t=$t no show $name ${this@GlobalAdUtils.hashCode()}", "@AD")
                            // Restarts the countdown after every roll, whether or not the ad was
                            // shown.
                            reset()
                        }
                    }
                }
            })
            valAnim?.start()
            // The timer starts and is paused at once if the activity is in the background, so time
            // counts only after resume().
            if (!isForce && act.lifecycle.currentState != Lifecycle.State.RESUMED) valAnim?.pause()
        }
    }

    fun create() {
        // Once disabled, it stays disabled; a null or nonzero switch keeps it enabled.
        enable = if (enable) DataStoreManager.functionSwitchBean.examine_insert_ad_switch.let { it == null || it != 0 } else false
        reset()
    }

    fun destroy() {
        if (!enable) return
        if (ignore) return
        debugLog("GlobalAdUtils destroy $name ${hashCode()}", "@AD")
        valAnim?.removeAllListeners()
        valAnim?.removeAllUpdateListeners()
        valAnim?.cancel()
        valAnim = null
    }

    fun pause() {
        if (!enable) return
        isPause = true
        if (ignore) return
        debugLog("GlobalAdUtils pause $name ${hashCode()}", "@AD")
        valAnim?.pause()
    }

    fun resume(force: Boolean) {
        if (!enable) return
        isPause = false
        isForce = force
        if (ignore) return
        if (backgroundFlag) {
            backgroundFlag = false
            reset()
        }
        debugLog("GlobalAdUtils resume $name ${hashCode()}", "@AD")
        valAnim?.resume()
    }
}
