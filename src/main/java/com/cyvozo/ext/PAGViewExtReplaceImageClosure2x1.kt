/*
 * Suspend block that wraps a Bitmap as a PAGImage and puts it into the PAG file's editable image
 * slot at the given index.
 */
package com.cyvozo.ext

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineScope

import org.libpag.PAGFile
import org.libpag.PAGImage

/**
 * 用 Bitmap 替换 PAG 文件中指定位置的图片
 */
class PAGViewExtReplaceImageClosure2x1(
    private val bitmap: Bitmap,
    private val pagFile: PAGFile,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pagImage = PAGImage.FromBitmap(bitmap)
        pagFile.replaceImage(index, pagImage)
    }
}
