/*
 * Suspend block that loads a local PAG file into the PAGView with the stored mode, loop count and
 * autoplay flag, then reports the result.
 */
package com.cyvozo.ext

import java.io.File

import kotlinx.coroutines.CoroutineScope

import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 加载本地 PAG 文件，并把结果与文件路径回调出去
 */
class PAGViewExtLoadImageClosure1x1(
    private val pagView: PAGView,
    private val file: File,
    private val mode: Int,
    private val loopCount: Int,
    private val isAutoPlay: Boolean,
    private val callback: ((PAGFile?, String?) -> Unit)?
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val pagFile = pagView.loadFile(file.absolutePath, mode, loopCount, isAutoPlay)
        // Returns null when no callback is set; the path passed on is the same absolute path that
        // was loaded.
        return callback?.invoke(pagFile, file.absolutePath)
    }
}
