/*
 * Play-over handler with an empty body; invoking it does nothing.
 */
package com.zalrotia.hlvideo.ui.drama.detail

/**
 * 播放结束协程
 */
class DramaDetailActivityOnVideoPlayOverClosure : suspend (Any?) -> Unit {
    override suspend fun invoke(it: Any?) {
    }
}
