/*
 * disableFresh is read only after the 500 ms wait, so a flag set during that wait still cancels
 * the reload of the user pack list.
 */
package com.zalrotia.hlvideo.ui.vip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SuperVipDramaFragmentOnResumeClosure(
    private val fragment: SuperVipDramaFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 延迟后再刷新，刷新被禁用时跳过
        delay(500)
        if (fragment.disableFresh) {
            return
        }
        fragment.viewModel.getUserPackList()
    }
}
