/*
 * Suspend block that loads a PAG file from a cache path string into the PAGView with the stored
 * mode, loop count and autoplay flag, then reports it.
 */
package com.cyvozo.ext

import kotlinx.coroutines.CoroutineScope

import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 从缓存路径加载 PAG 文件，并把结果与缓存路径回调出去
 */
class PAGViewExtLoadImageClosure1x3(
    private val pagView: PAGView,
    private val imgCacheFile: String,
    private val mode: Int,
    private val loopCount: Int,
    private val isAutoPlay: Boolean,
    private val callback: ((PAGFile?, String?) -> Unit)?
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val pagFile = pagView.loadFile(imgCacheFile, mode, loopCount, isAutoPlay)
        // The cache path string itself is handed to the callback; null is returned when no
        // callback is set.
        return callback?.invoke(pagFile, imgCacheFile)
    }
}
