package com.zalrotia.common.util

import com.zalrotia.common.MyApplication
import java.io.File
import java.util.UUID

/**
 * 应用缓存目录下的下载文件
 */
object CacheFileUtil {

    private const val DOWNLOAD_DIR = "download"

    /**
     * 缓存目录下一个不重名的新文件
     * @param ext 文件扩展名（不含点）
     */
    fun getUniqueCacheFile(ext: String): File {
        val dir = File(MyApplication.instance.cacheDir, DOWNLOAD_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        var file: File
        do {
            file = File(dir, "${System.currentTimeMillis()}_${UUID.randomUUID().toString().replace("-", "")}.$ext")
        } while (file.exists())
        return file
    }
}
