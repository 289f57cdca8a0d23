/*
 * Copies the stop-render ad flag from watch data into the view model, using 1 when the data or the
 * flag is null.
 */
package com.zalrotia.hlvideo.ui.drama

import com.zalrotia.hlvideo.bean.WatchDramaData

class DramaListFragmentInitWidgetOnDJXVideoPlayClosure3x1x1(private val fragment: DramaListFragment) : suspend (WatchDramaData?) -> Unit {
    override suspend fun invoke(it: WatchDramaData?) {
        fragment.viewModel.stopRenderAdFlag = it?.stopRenderAdFlag?:1
    }
}
