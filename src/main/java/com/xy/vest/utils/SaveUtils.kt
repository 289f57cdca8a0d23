package com.xy.vest.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.xy.common.ext.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 保存图片到相册
 */
object SaveUtils {

    /**
     * 下载图片并存入系统相册, 完成后提示结果
     */
    fun saveImgFileToAlbum(scope: CoroutineScope, context: Context, url: String?) {
        if (url.isNullOrBlank()) {
            "图片地址为空".showToast()
            return
        }
        scope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching {
                    val bitmap = Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, "poster_${System.currentTimeMillis()}.jpg")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    }
                    val resolver = context.contentResolver
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        ?: return@runCatching false
                    resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
                }.getOrDefault(false)
            }
            (if (saved) "保存成功" else "保存失败").showToast()
        }
    }
}
