/*
 * Logs a debug message under the adLoad tag, then asks AdManager to show its insert ad on the
 * given activity.
 */
package com.zalrotia.common.ui.main

import com.zalrotia.common.ad.AdManager
import com.xy.common.ext.debugLog

class MainActivityInitViewObservableClosure1x1(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        debugLog("退出短剧详情 1111", "adLoad")
        AdManager.showInsertAd(activity, "退出短剧详情--插屏广告")
    }
}
