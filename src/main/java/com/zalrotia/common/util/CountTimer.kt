/*
 * Runs a repeating timer as a coroutine that reports the current count on the main thread and
 * stops once the count reaches totalCount. start launches the loop in scope on
 * Dispatchers.Default, onPause cancels it, and destroy cancels it and drops the job. startCount is
 * advanced in place, so calling start after onPause continues from the last count reached rather
 * than from the original start value.
 */
package com.zalrotia.common.util

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * description : 计时器
 */
class CountTimer(
    var startCount: Long = 0,
    var totalCount: Long,
    var delayCount: Long = 1000,
    var onTick: ((Long) -> (Unit))? = null,
    var onFinish: ((Long) -> (Unit))? = null,
    var scope: CoroutineScope = GlobalScope
) {

    private var mTimerJob: Job? = null
    private var mPaused = false

    fun destroy() {
        Log.d("CountTimer", "destroy")
        mPaused = true
        mTimerJob?.cancel()
        mTimerJob = null
    }


    fun onPause() {
        Log.d("CountTimer", "onPause")
        // The job reference and startCount are kept here, unlike in destroy, so a later start
        // resumes from the current count.
        mPaused = true
        mTimerJob?.cancel()

    }

    fun start() {
        Log.d(
            "CountTimer",
            "startCount = $startCount, totalCount = $totalCount, " + "delayCount=$delayCount"
        )
        mPaused = false;
        // Cancelling the previous job first keeps two loops from advancing startCount at the same
        // time.
        mTimerJob?.cancel()
        mTimerJob = scope.launch(Dispatchers.Default) {
            //支持循环多次，直至到达totalCount停止
            while (true) {
                // The step is capped at the distance left, so the last step lands exactly on
                // totalCount. For example, with start 0, total 2500 and delay 1000, ticks fire at
                // 0, 1000 and 2000, a 500 ms step follows, and then onFinish runs.
                val delayTime = delayCount.coerceAtMost(totalCount - startCount)
                Log.d(
                    "CountTimer",
                    "delayTime = $delayTime, mPaused = $mPaused"
                )
                if (!mPaused) {
                    // The end check comes before the tick, so onFinish receives totalCount and no
                    // tick fires for the final value.
                    if (startCount >= totalCount) {
                        withContext(Dispatchers.Main) { onFinish?.invoke(totalCount) }
                        break;
                    }
                    withContext(Dispatchers.Main) { onTick?.invoke(startCount) }
                    startCount += delayTime
                    Log.d("CountTimer", "startCount=$startCount")
                }
                delay(delayTime)
            }
            destroy()
        }
    }
}
