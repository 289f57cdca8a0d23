/*
 * On invoke, logs and asks the view model for the "back" operation dialog; dialog data goes to
 * OnBackPressedDataCallback, and quitting goes to OnBackPressedQuitCallback.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.xy.common.ext.debugLog

class DramaDetailActivityOnBackPressedClosure(private val activity: DramaDetailActivity) : Function0<Unit> {
    override fun invoke() {
        debugLog("onBackPressed showPageConfigDialog 运营弹窗", activity.TAG)
        activity.viewModel.showOperationDialog(
            activity.getPageCode(),
            "back",
            activity.getExtendParams(),
            null,
            OnBackPressedDataCallback(activity),
            OnBackPressedQuitCallback(activity),
        )
    }
}
