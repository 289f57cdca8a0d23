package com.zalrotia.common.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

/**
 * 应用缓存（内部与外部缓存目录）的大小统计与清理
 */
object CacheDataManagerUtil {

    /**
     * 缓存总大小的展示文案
     * @param afterClear 是否为清理后的刷新（两种情况都重新统计目录）
     */
    fun getTotalCacheSize(context: Context, afterClear: Boolean): String {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * 清除内部与外部缓存目录下的文件
     */
    fun clearAllCache(context: Context) {
        FileUtil.clearAllCache(context)
    }

    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (!file.isDirectory) return file.length()
        var size = 0L
        file.listFiles()?.forEach { size += getFolderSize(it) }
        return size
    }

    /**
     * 字节数格式化为 B/KB/MB/GB/TB
     */
    private fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0K"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            return BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        }
        return BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }
}
