/*
 * Measures and clears the app's internal and external cache directories. clearAllCache deletes
 * both trees through deleteDir, and the size methods add up file lengths through getFolderSize and
 * turn the total into a megabyte string. The two-argument getTotalCacheSize uses updateTime and
 * lValue as a one-minute memo, so calls made within a minute of the last computation return the
 * stored string without walking the disk.
 */
package com.xy.vest.utils

import android.content.Context
import android.os.Environment

import com.xy.xframework.extensions.format2F

import java.io.File

object VestCacheDataManagerUtil {

    /**
     * Time in milliseconds of the last memoized size computation; 0 makes the next two-argument
     * getTotalCacheSize call recompute.
     */
    var updateTime: Long = 0
    /**
     * Last string produced by the memoized getTotalCacheSize; null when that computation threw.
     */
    var lValue: String? = ""

    /**
     * Deletes children depth-first, because a directory can only be removed once it is empty. It
     * stops at the first child that fails and returns false, leaving the remaining entries in
     * place; a null dir returns false.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children: Array<String> = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir?.delete() ?: false
    }

    /**
     * 计算某个文件夹的大小
     *
     * @param file 文件
     * @return 文件夹的大小
     */
    private fun getFolderSize(file: File): Long {
        // Any exception while listing or recursing is caught, and the total summed so far is
        // returned.
        var size: Long = 0
        try {
            val fileList: Array<File> = file.listFiles()
            for (i in fileList.indices) {
                size += if (fileList[i].isDirectory()) {
                    getFolderSize(fileList[i])
                } else {
                    fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化单位
     */
    private fun getFormatSize(size: Long): String {
        // Uses integer division only. For example, 3,670,016 bytes gives kiloByte 3584, which
        // builds "3.512" (whole megabytes, then leftover kilobytes) before format2F and the "M"
        // suffix.
        val kiloByte = size / 1024
        return "${(kiloByte / 1024).toInt()}.${(kiloByte % 1024).toInt()}".format2F() + "M"
    }

    /**
     * 清除缓存
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        // The external cache is only touched while external storage reports MEDIA_MOUNTED.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 获取缓存大小
     */
    fun getTotalCacheSize(context: Context): String? {
        // Returns null instead of a size if anything thrown while measuring escapes getFolderSize.
        var cacheSize: Long = 0
        return try {
            cacheSize += getFolderSize(context.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                if (context.externalCacheDir != null) {
                    cacheSize += getFolderSize(context.externalCacheDir!!)
                }
            }
            getFormatSize(cacheSize)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取缓存大小 1min不重复计算
     */
    fun getTotalCacheSize(context: Context, force: Boolean): String? {
        // Recomputes when more than 60,000 ms have passed since updateTime, or when force is set;
        // otherwise lValue is returned unchanged.
        if (System.currentTimeMillis() - updateTime > (1000 * 60) || force) { // 1min不重复计算
            updateTime = System.currentTimeMillis()
            if (force) { // 强制更新
                // A forced call resets the timestamp to 0, so the next unforced call also
                // recomputes instead of reusing this result.
                updateTime = 0
            }
            var cacheSize: Long = 0
            lValue = try {
                cacheSize += getFolderSize(context.cacheDir)
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    if (context.externalCacheDir != null) {
                        cacheSize += getFolderSize(context.externalCacheDir!!)
                    }
                }
                getFormatSize(cacheSize)
            } catch (e: Exception) {
                null
            }
        }
        return lValue
    }

}
