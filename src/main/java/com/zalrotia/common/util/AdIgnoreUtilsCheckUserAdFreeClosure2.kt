/*
 * Publishes the result of an ad-free check to the shared AdIgnoreUtils live data and controls the
 * float-view countdown job. A null result posts default configs and cancels any countdown. A
 * non-null result posts the bean, its ignore config and a float config built from it, and
 * relaunches the countdown only while the ad-free end time is still ahead. Either path then runs
 * onDone once and clears it.
 */
package com.zalrotia.common.util

import com.zalrotia.common.bean.AdEnableConfig
import com.zalrotia.common.bean.CheckUserAdFreeBean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdIgnoreUtilsCheckUserAdFreeClosure2(
    private val onDone: AtomicReference<(() -> Unit)?>,
) : suspend (CheckUserAdFreeBean?) -> Unit {
    override suspend fun invoke(bean: CheckUserAdFreeBean?) {
        if (bean == null) {
            AdIgnoreUtils.mAdEnableConfig.postValue(AdEnableConfig())
            AdIgnoreUtils.mAdFlowViewLiveData.postValue(AdFloatViewConfig())
            AdIgnoreUtils.mCheckUserAdFreeBean.postValue(CheckUserAdFreeBean())
            AdIgnoreUtils.countDownJob?.cancel()
            AdIgnoreUtils.countDownJob = null
        } else {
            AdIgnoreUtils.mCheckUserAdFreeBean.postValue(bean)
            AdIgnoreUtils.mAdEnableConfig.postValue(bean.ignoreConfig)
            AdIgnoreUtils.mAdFlowViewLiveData.postValue(AdFloatViewConfig().apply {
                this.show = bean.moduleFloatShowFlag == 1
                this.endTime = bean.adFreeEndTime ?: 0
                // 1: ad-free period still running (count down), 0: plain icon
                this.mode =
                    if (this.endTime > System.currentTimeMillis()) 1 else 0
            }.also {
                // The old job is cancelled first so that no more than one countdown job is kept in
                // countDownJob.
                AdIgnoreUtils.countDownJob?.cancel()
                AdIgnoreUtils.countDownJob = null
                if (it.mode == 1) {
                    AdIgnoreUtils.countDownJob = GlobalScope.launch(block = AdIgnoreUtilsCheckUserAdFreeClosure2x1x1(it))
                }
            })
        }
        // Clearing after the call means a later invocation sharing this reference does not run the
        // same callback.
        onDone.get()?.invoke()
        onDone.set(null)
    }
}
