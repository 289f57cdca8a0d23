/*
 * Copies preloaded images into per-URL cache files. handleData first starts a Glide original-size
 * download for every non-null URL in preloadImgList and keeps the requests in a map keyed by URL,
 * so a repeated URL keeps only its last request. It then walks the map: a URL whose cache file
 * exists and is not empty is skipped, and any other URL blocks on its download and has the result
 * copied into its cache file.
 */
package com.cyvozo.manager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.Target
import com.cyvozo.bean.XThemePreloadResourcesBean
import com.cyvozo.ext.urlCacheFile
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.io.copyTo

class XThemePreloadPic {

    fun handleData(bean: XThemePreloadResourcesBean) {
        val targetCompletableFiles = hashMapOf<String, FutureTarget<File>>()
        bean.preloadImgList?.forEach {
            if (it != null) {
                val fut = Glide.with(XBaseApplication.application)
                    .load(it)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                targetCompletableFiles.put(it, fut)
            }
        }

        // Downloads have already started for every URL, including the ones skipped here as cached.
        targetCompletableFiles.forEach {

            val url = it.key
            val cacheFile = url.urlCacheFile()
            if (cacheFile.exists() && cacheFile.length() != 0L) {
                debugLog("exists0 url=" + url + " urlCacheFile=" + cacheFile.path, "preloadResource")
                return@forEach
            } else {

                val cacheFileTarget = it.value
                try {
                    // get() blocks until Glide finishes, so handleData must be called off the main
                    // thread. A failed download or copy is only printed, and the URL is still
                    // logged below.
                    val cacheFilePath = cacheFileTarget.get()
                    FileInputStream(cacheFilePath).use { inputStream ->
                        FileOutputStream(url.urlCacheFile()).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                debugLog("exists1 url=" + url + " urlCacheFile=" + cacheFile.path, "preloadResource")

            }
        }

    }

}
