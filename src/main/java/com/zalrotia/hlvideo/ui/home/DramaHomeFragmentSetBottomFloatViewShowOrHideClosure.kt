/*
 * Decides whether the float view shows for the "7" case by checking whether the stored
 * needShowVipFloatView value contains businessCode, ignoring case. Only the first call waits 255
 * ms and then clears firstSetBottomView, so later calls apply the result at once.
 */
package com.zalrotia.hlvideo.ui.home

import com.zalrotia.common.ext.isNull
import com.zalrotia.common.manager.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DramaHomeFragmentSetBottomFloatViewShowOrHideClosure(
    private val fragment: DramaHomeFragment,
    private val businessCode: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 首次设置时稍作延迟再显示
        if (fragment.firstSetBottomView) {
            delay(255L)
            // A null businessCode becomes the text "null" through toString, so the match is made
            // against that text.
            val canShow = DataStoreManager.needShowVipFloatView.isNull() || DataStoreManager.needShowVipFloatView.contains(businessCode.toString(), true)
            fragment.baseFloatView?.showFloatView("7", canShow)
            fragment.firstSetBottomView = false
        } else {
            // Same rule as the first branch without the delay: when isNull holds for the stored
            // value, the view is shown.
            if (DataStoreManager.needShowVipFloatView.isNull()) {
                fragment.baseFloatView?.showFloatView("7", true)
                return
            }
            fragment.baseFloatView?.showFloatView("7", DataStoreManager.needShowVipFloatView.contains(businessCode.toString(), true))
        }
    }
}
