/*
 * Forwards operation dialog data received when the page opens to the activity's handleOpDialog.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.cyvozo.bean.XThemeOperationData
import com.xy.common.ext.debugLog

class DramaDetailActivityInitViewObservableClosure5x1(
    private val activity: DramaDetailActivity,
) : (XThemeOperationData) -> Unit {

    override fun invoke(data: XThemeOperationData) {
        debugLog("进入页面 运营弹窗处理", activity.TAG)
        activity.handleOpDialog(data)
    }
}
