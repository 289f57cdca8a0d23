package com.zalrotia.common.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分享用的图片判断与压缩
 */
object BitmapUtil {

    /**
     * 本地路径是否为可解码的图片文件
     */
    fun isImageFile(path: String?): Boolean {
        if (path.isNullOrBlank()) return false
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return options.outWidth > 0 && options.outHeight > 0
    }

    /**
     * 下载网络图片并压缩到 maxKb 以内
     * @return 下载或解码失败时为 null
     */
    suspend fun compressImage(url: String?, maxKb: Int): Bitmap? {
        if (url.isNullOrBlank()) return null
        val bitmap = withContext(Dispatchers.IO) {
            try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: return null
        return compressImage(bitmap, maxKb)
    }

    /**
     * 逐步降低 JPEG 质量，直到图片不超过 maxKb
     */
    suspend fun compressImage(bitmap: Bitmap, maxKb: Int): Bitmap = withContext(Dispatchers.Default) {
        val stream = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        while (stream.size() / 1024 > maxKb && quality > 10) {
            stream.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        }
        val bytes = stream.toByteArray()
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: bitmap
    }
}
