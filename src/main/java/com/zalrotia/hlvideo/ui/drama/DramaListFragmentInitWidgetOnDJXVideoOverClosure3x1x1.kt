/*
 * Suspend callback that accepts any value and does nothing.
 */
package com.zalrotia.hlvideo.ui.drama

/**
 * 当集播放完成
 */
class DramaListFragmentInitWidgetOnDJXVideoOverClosure3x1x1 : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {
    }
}
