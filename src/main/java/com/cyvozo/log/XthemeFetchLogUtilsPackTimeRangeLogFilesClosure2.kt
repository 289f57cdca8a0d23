/*
 * Collects log files whose recorded or modified time falls within st..et and zips them into one
 * archive in the cache directory. It first reads the time index file, then scans the log root
 * directory, merging both sources into one name set so a file named by both is zipped once.
 * Compression runs inside withContextIO. The archive is returned, or null when the index file is
 * absent, nothing matched, or a step threw.
 */
package com.cyvozo.log

import android.app.Application
import com.cyvozo.ext.withContextIO
import com.cyvozo.util.ZipUtils
import com.xy.common.ext.debugLog
import com.xy.common.monitor.WatchLog
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 按日志生成时间筛选最后修改时间的打包文件
 * @param context 应用实例
 * @param st 开始时间，毫秒
 * @param et 结束时间，毫秒
 */
class XthemeFetchLogUtilsPackTimeRangeLogFilesClosure2(
    private val context: Application,
    private val st: Long,
    private val et: Long
) : suspend (CoroutineScope) -> File? {

    override suspend fun invoke(scope: CoroutineScope): File? {
        var error: Exception? = null
        var retFile: File? = null
        try {
            val root = File(context.cacheDir, XthemeFetchLogUtils.rootPath)
            val timeFile = File(context.cacheDir, XthemeFetchLogUtils.configTimeDir)
            if (timeFile.exists()) {
                timeFile.bufferedReader().let {
                    val files = HashSet<String>()
                    var line = it.readLine()
                    while (line != null) {
                        try {
                            // Index lines are expected as name#millis; any split size other than 2
                            // is skipped. With st=1000 and et=2000, the line 'a.log#1500' adds
                            // 'a.log'.
                            val arr = line.split("#")
                            if (arr.size == 2) {
                                // An unparsable time becomes 0, so that name is kept only when st
                                // is 0 or negative.
                                val time = arr[1].toLongOrNull() ?: 0L
                                if (st <= time && time <= et) {
                                    files.add(arr[0].trim())
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        line = it.readLine()
                    }

                    // listFiles gives null when root is missing or not a directory, which skips
                    // this scan.
                    root.listFiles()?.forEach { f ->
                        if (f.isFile) {
                            val time = f.lastModified()
                            if (st <= time && time <= et) {
                                files.add(f.name)
                            }
                        }
                    }
                    val zipFiles = ArrayList<File>()
                    for (f in files) {
                        zipFiles.add(File(root, f))
                    }
                    if (zipFiles.isNotEmpty()) {
                        withContextIO {
                            val tempDir = File(context.cacheDir, XthemeFetchLogUtils.tempPath)
                            if (!tempDir.exists()) {
                                tempDir.mkdirs()
                            }
                            // The name depends only on st and et, so repeating a range reuses this
                            // path after deleting the earlier archive.
                            val tempFile = File(context.cacheDir, "${XthemeFetchLogUtils.tempPath}/log_${st}_${et}.zip")
                            tempFile.delete()
                            ZipUtils.zipFile(zipFiles, tempFile)
                            retFile = tempFile
                        }
                    } else {
                        debugLog("未发现需要打包数据", XthemeFetchLogUtils.TAG)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            error = e
        }
        // Only exceptions caught above reach WatchLog; finding nothing to zip returns null without
        // an error.
        if (error != null) {
            WatchLog.error(XthemeFetchLogUtils.TAG, "日志打包(packTimeRangeLogFiles)异常", error)
        }
        return retFile
    }
}
