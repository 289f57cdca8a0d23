/*
 * Suspend block that loads nothing and reports an empty result, a null file and a null path, to
 * the optional callback.
 */
package com.cyvozo.ext

import kotlinx.coroutines.CoroutineScope

import org.libpag.PAGFile

/**
 * 没有可用文件时，以空值回调
 */
class PAGViewExtLoadImageClosure1x2(
    private val callback: ((PAGFile?, String?) -> Unit)?
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return callback?.invoke(null, null)
    }
}
