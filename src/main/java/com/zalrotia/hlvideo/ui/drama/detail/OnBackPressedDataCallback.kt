/*
 * Receives the operation data from the back-press dialog request, logs it and hands it to the
 * activity's handleOpDialog.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.cyvozo.bean.XThemeOperationData
import com.xy.common.ext.debugLog

class OnBackPressedDataCallback(private val activity: DramaDetailActivity) : Function1<XThemeOperationData, Unit> {
    override fun invoke(data: XThemeOperationData) {
        debugLog("挽留运营弹窗处理", activity.TAG)
        activity.handleOpDialog(data)
    }
}
