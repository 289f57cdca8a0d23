/*
 * Tracks bytes received by this app's uid against a baseline. start records baseline bytes and
 * time, then a global coroutine samples once per second and posts true on TRAFFIC_NORMAL once the
 * download rate settles. watchTextShow renders elapsed time and received data from the same
 * baseline, so it needs start first. Each launcher cancels its earlier job, keeping one of each
 * running.
 */
package com.zalrotia.common.util

import android.net.TrafficStats
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.zalrotia.common.MyApplication
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getBoolean
import com.cyvozo.ext.launchDefaultCatch
import com.xy.common.ext.debugLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

object AppTrafficStatsUtils {
    /**
     * Resolved once, on first use, from the application instance.
     */
    val uid by lazy { MyApplication.instance.applicationInfo.uid }
    val trafficBytes: Long get() = TrafficStats.getUidRxBytes(uid)
    var startBytes: Long = 0L
    var startTime: Long = 0

    fun start() {
        startBytes = trafficBytes
        startTime = System.currentTimeMillis()
        watchTraffic()
    }

    private var trafficWatchJob: Job? = null
    private fun watchTraffic() {
        trafficWatchJob?.cancel()
        trafficWatchJob = GlobalScope.launchDefaultCatch {
            var lastBytes = 0L
            var lastTime = 0L
            while (true) {
                val now = System.currentTimeMillis()
                val bytes = trafficBytes
                // The first pass only seeds lastBytes and lastTime, because a rate needs a prior
                // sample.
                if (lastBytes > 0) {
                    val dt = (now - startTime) * 1.0f / 1000
                    val averaged = (bytes - startBytes) / dt
                    val instantaneous = (bytes - lastBytes * 1.0f) / ((now - lastTime) / 1000f)
                    debugLog("dt=$dt l=${instantaneous / 1024}kb avg=${averaged / 1024}kb", "@@W")
                    // Example: 6 s after start with 600 KB received, averaged is 100 KB/s; if the
                    // last second brought 10 KB, that is below 20 KB/s, so the signal fires and
                    // the loop ends.
                    if ((averaged > 1024 || instantaneous == 0f) && dt >= 5 && instantaneous < averaged * 0.2f) {
                        LiveEventBusKey.TRAFFIC_NORMAL.getBoolean().post(true)
                        debugLog("TRAFFIC_NORMALTRAFFIC_NORMALTRAFFIC_NORMAL", "@@W")
                        trafficWatchJob?.cancel()
                        trafficWatchJob = null
                        break
                    }
                }
                // Sleeping before updating the last values makes the next pass compare against
                // this one.
                delay(1000)
                lastTime = now
                lastBytes = bytes
            }
        }
    }

    private var textShowJob: Job? = null
    fun watchTextShow(scope: LifecycleCoroutineScope, tv: TextView) {
        //continuously operate ui
        textShowJob?.cancel()
        // launchWhenResumed suspends the loop while the lifecycle is not resumed.
        textShowJob = scope.launchWhenResumed {
            try {
                delay(1000)
                while (true) {
                    val now = System.currentTimeMillis()
                    val bytes = trafficBytes
                    val duration = now - startTime
                    // Example: 125000 ms shows 2m 5s, while 60000 ms still shows 60s.
                    val durationFormat = if (duration <= 60 * 1000) {
                        "${duration / 1000}s"
                    } else  {
                        "${duration / (60 * 1000L)}m ${duration % (60 * 1000L) / 1000}s"
                    }
                    val delta = (bytes - startBytes)
                    // Example: 500000 bytes shows 488kb; 2097152 bytes shows 2.00M.
                    val format = if (delta <= 1024 * 1024) {
                        "${delta / 1024}kb"
                    } else String.format("%.2fM", delta * 1f / (1024 * 1024))
                    tv.text = "$durationFormat -> $format"
                    delay(1000)
                    // Checked after the delay, so the label stops on the first reading past two
                    // minutes, then the view is hidden.
                    if (duration > 2 * 60 * 1000) {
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
}
