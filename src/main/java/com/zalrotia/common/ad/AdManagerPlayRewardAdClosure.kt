/*
 * Waits 500 ms, then asks the bean's activity to show its ad loading view.
 */
package com.zalrotia.common.ad

import com.zalrotia.common.base.IAdLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AdManagerPlayRewardAdClosure(
    private val bean: RewardAdBean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        // A null adLoadFail counts as not failed.
        if (bean.adLoadFail == true) return
        // Activities that do not implement IAdLoading are skipped.
        val loadingActivity = bean.activity as? IAdLoading
        loadingActivity?.showAdLoading(bean.loadingType)
    }
}
