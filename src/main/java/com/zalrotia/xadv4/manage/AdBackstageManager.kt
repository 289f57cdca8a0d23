/*
 * Holds ads in a queue and shows them one at a time when the app returns to the foreground.
 * initAdBackstage registers a lifecycle observer. On foreground it gives the listener a callback
 * that queues ads, then shows the newest queued ad. Each shown ad is removed by moveAd, either
 * after a five-second coroutine delay or when called directly, and removal chains to the next ad.
 * Going to the background cancels the pending timer.
 */
package com.zalrotia.xadv4.manage

import com.zalrotia.xadv4.bean.AdBackstageSort
import com.zalrotia.xadv4.listener.AdFrontAndBackListener
import com.xy.common.ext.debugLog
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.lifecycle.ActivityStateType

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AdBackstageManager {

    /**
     * A synchronized list, so adds and removes from different threads don't corrupt it.
     */
    val adSortList: MutableList<AdBackstageSort> =  Collections.synchronizedList(mutableListOf())

    var adFrontAndBackListener: AdFrontAndBackListener? = null

    /**
     * Only the latest timer is tracked, and moveAd cancels it before chaining to the next ad.
     */
    var fixTimeJob: Job? = null

    fun initAdBackstage(frontAndBackListener: AdFrontAndBackListener? = null) {
        adFrontAndBackListener = frontAndBackListener
        ActivityManager.observeForever {
            when (it) {
                ActivityStateType.FOREGROUND -> {
                    adFrontAndBackListener?.goToForeground {
                        it?.let {
                            addAd(it)
                        }

                    }
                    handleForeground()
                }

                ActivityStateType.BACKGROUND -> {
                    // Cancelling here skips the removal, so the current ad stays queued and is
                    // shown again on the next foreground.
                    fixTimeJob?.cancel()
                    adFrontAndBackListener?.goToBackstage()
                }

                else -> {}
            }
        }
    }

    private fun handleForeground() {
        debugLog("广告后台: App切到前台", "adLoadBackstage")
        showNextAd()
    }

    @Synchronized
    private fun showNextAd() {
        if(adSortList.isEmpty()) {
            debugLog("广告后台: 后台广告列表是空的", "adLoadBackstage")
            return
        }

       // The last entry is the most recently added, so ads show newest-first.
       val lastAd = adSortList.last()
        debugLog("广告后台: 获取到最后一个广告，准备展示,adName = ${lastAd.adName},orderNo = ${lastAd.adTransNo}", "adLoadBackstage")
        lastAd.doWhat?.invoke()
        // After 5 seconds, drop the shown ad and move on to the next one
        fixTimeJob = CoroutineScope(Dispatchers.Main).launch {
            delay(5000);
            debugLog("广告后台: 准备展示下个广告", "adLoadBackstage")
            moveAd(lastAd.adTransNo);
        }
    }

    @Synchronized
    fun addAd(adSort: AdBackstageSort) {
        adSortList.add(adSort)
        debugLog("广告后台: 广告添加到后台列表,adName = ${adSort.adName},orderNo = ${adSort.adTransNo}", "adLoadBackstage")
    }

    @Synchronized
    fun moveAd(removeId : String? = null) {
        fixTimeJob?.cancel()
        // A null or empty id only stops the timer; nothing is removed or shown next.
        if(removeId.isNullOrEmpty()) return;
        // Only the first entry with a matching adTransNo is removed, so duplicates stay queued.
        val lastAd = adSortList.firstOrNull { it.adTransNo == removeId }
        lastAd?.let {
            adSortList.remove(it)
            debugLog("广告后台: 从后台列表移除广告成功,adName = ${lastAd.adName},removeId = $removeId", "adLoadBackstage")
            // An id with no match never reaches here, so the queue does not advance.
            showNextAd()
        }
    }
}
