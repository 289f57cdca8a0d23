/*
 * Downloads an image through Glide at immediate priority and records its local cache path against
 * the URL; null or blank URLs do nothing.
 */
package com.cyvozo.manager

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.xy.xframework.base.XBaseApplication
import java.io.File

/**
 * 下载图片并记录其缓存文件路径
 */
object XThemePreLoadManagerRequestTabListBlockClosure2x2x1 : (String?) -> Unit {
    override fun invoke(url: String?) {
        if (url.isNullOrBlank()) return
        // get() blocks until the download ends.
        val imgFile: File? = Glide.with(XBaseApplication.application)
            .downloadOnly().priority(Priority.IMMEDIATE).load(url).submit().get()
        imgFile?.let {
            XThemeManger.saveImgCacheFilePath(url, it.absolutePath)
        }
    }
}
