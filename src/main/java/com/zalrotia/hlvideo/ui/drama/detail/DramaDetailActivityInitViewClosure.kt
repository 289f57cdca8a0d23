/*
 * Resets DataStoreManager's auto-click counter to zero whenever the stored day string differs from
 * today's, so the count restarts once per day.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.util.TimeUtil
import kotlinx.coroutines.CoroutineScope

class DramaDetailActivityInitViewClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dateStr = TimeUtil.getDateDay(System.currentTimeMillis())
        if (dateStr != DataStoreManager.circleAutoClickCountDayStr) {
            DataStoreManager.circleAutoClickCount = 0
            // Saving today's string means later runs on the same day leave the count untouched.
            DataStoreManager.circleAutoClickCountDayStr = dateStr
        }
    }
}
