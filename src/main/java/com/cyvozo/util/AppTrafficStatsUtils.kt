/*
 * Measures how many bytes this app's uid has received since start(). A GlobalScope watcher samples
 * once per second and posts TRAFFIC_NORMAL once the latest rate drops well below the running
 * average. watchTextShow shows elapsed time and bytes in a TextView for about two minutes. Both
 * use the startTime and startBytes baseline that start() sets, so call start() first.
 */
package com.cyvozo.util

import android.net.TrafficStats
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyvozo.ext.launchDefaultCatch
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

object AppTrafficStatsUtils {
    /**
     * Resolved on first use from the application's own info.
     */
    private val uid by lazy { XBaseApplication.application.applicationInfo.uid }
    private var trafficWatchJob: Job? = null

    /**
     * Baseline set by start(). Every rate and total is measured from here.
     */
    private var startBytes = 0L
    private var startTime = 0L

    /**
     * 获取该app流量，单位：byte
     */
    private fun getTrafficBytes(): Long {
        return TrafficStats.getUidRxBytes(uid)
    }

    /**
     * 每秒观察一次流量，流量趋于平稳时发送 TRAFFIC_NORMAL 并结束观察
     */
    private fun watchTraffic() {
        // Restarting cancels any earlier watcher, so only one loop runs at a time.
        trafficWatchJob?.cancel()
        trafficWatchJob = GlobalScope.launchDefaultCatch {
            var lastMiniTs: Long = 0    //上次计算流量时间点
            var lastMiniBytes: Long = 0 //上次流量值

            while (true) {
                val currentTs = System.currentTimeMillis()
                val bytes = getTrafficBytes()
                // The first pass has no previous sample, so it only records one.
                if (lastMiniBytes > 0) {
                    // Example: startBytes 0 and startTime 6s ago. bytes 600 KB and 10 KB more than
                    // last second give avg 100 KB/s and a latest rate of 10 KB/s.
                    val deltaAllTs = (currentTs - startTime) / 1000F
                    val deltaMiniBytes = bytes - lastMiniBytes * 1.0F
                    val avgBps = (bytes - startBytes) / deltaAllTs
                    val atkbps = deltaMiniBytes / ((currentTs - lastMiniTs) / 1000F)
                    debugLog("dt=$deltaAllTs l=${atkbps / 1024}kb avg=${avgBps / 1024}kb", "@@W")

                    // Needs at least 5s elapsed, an average above 1 KB/s or a latest rate of zero,
                    // and a latest rate below 20% of the average. In the example, 10 < 20 KB/s, so
                    // it posts.
                    if ((avgBps > 1024 || atkbps == 0F) && deltaAllTs >= 5 && atkbps < avgBps * 0.2F) {
                        LiveEventBus.get<Boolean>("TRAFFIC_NORMAL").post(true)
                        debugLog("TRAFFIC_NORMALTRAFFIC_NORMALTRAFFIC_NORMAL", "@@W")
                        trafficWatchJob?.cancel()
                        trafficWatchJob = null;
                        return@launchDefaultCatch
                    }
                }
                lastMiniTs = currentTs
                lastMiniBytes = bytes
                delay(1000L)    //控制计算频率
            }
        }
    }

    private var textShowJob: Job? = null
    /**
     * 开启页面文字展示
     */
    fun watchTextShow(scope: LifecycleCoroutineScope, tv: TextView) {
        textShowJob?.cancel()
        // launchWhenResumed suspends the loop while the owner is not resumed and ties it to that
        // lifecycle.
        textShowJob = scope.launchWhenResumed {
            try {
                delay(1000L)
                while (true) {
                    val currentTs = System.currentTimeMillis()
                    val bytes = getTrafficBytes()
                    // If start() never ran, startTime is 0, so dt is huge and the loop exits after
                    // one pass.
                    val dt = currentTs - startTime
                    val durTxt =
                        if (dt <= 60 * 1000L) "${dt / 1000}s" else "${dt / 1000 / 60}m ${dt / 1000 % 60}s"

                    val dbyte = bytes - startBytes
                    // Up to 1 MB shows whole kb, so 512000 bytes gives "500kb". Above that,
                    // 3145728 bytes gives "3.00M".
                    val dByteTxt =
                        if (dbyte <= 1024 * 1024) "${dbyte / 1024}kb" else String.format(
                            "%.2fM",
                            dbyte / (1024 * 1024F)
                        )
                    tv.text = "$durTxt -> $dByteTxt"
                    delay(1000L)
                    // Checked after the delay, so the text updates once more after two minutes
                    // have passed, then the loop stops and the view is hidden.
                    if (dt > 2 * 60 * 1000L) {
                        break
                    }
                }
                tv.visibility = View.GONE
                textShowJob?.cancel()
                textShowJob = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resets the baseline before restarting the watcher so the first rates use fresh values.
     */
    fun start() {
        startBytes = getTrafficBytes()
        startTime = System.currentTimeMillis()
        watchTraffic()
    }

}
