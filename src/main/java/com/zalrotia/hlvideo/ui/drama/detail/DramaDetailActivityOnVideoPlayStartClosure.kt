/*
 * On play start, copies stopRenderAdFlag into the view model, using 1 when the data or the flag is
 * null.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.hlvideo.bean.WatchDramaData

class DramaDetailActivityOnVideoPlayStartClosure(
    private val activity: DramaDetailActivity,
) : suspend (WatchDramaData?) -> Unit {
    override suspend fun invoke(
        data: WatchDramaData?,
        ) {
        activity.viewModel.stopRenderAdFlag = data?.stopRenderAdFlag ?: 1
    }
}
