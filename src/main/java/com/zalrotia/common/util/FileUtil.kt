/*
 * Provides file helpers for an Android app: choosing storage paths, writing, appending and reading
 * text, reading assets, copying single files and directory trees, clearing cache and app data, and
 * downloading a URL to a file. Both clearing helpers go through deleteFile, which recursively
 * empties directories but keeps the directories themselves. The two downFile overloads are suspend
 * functions: each sets up FileDownloader, makes a task whose path is the target file, and waits at
 * most 20 seconds for a result code, where 0 means success. Many helpers catch and print their
 * exceptions, and the ones that return a value then give an empty string or false.
 */
package com.zalrotia.common.util

import android.content.Context
import android.os.Environment
import android.util.Log

import com.zalrotia.common.ext.getFileExt
import com.xy.common.ext.debugLog

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloader

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlinx.coroutines.withTimeoutOrNull

object FileUtil {

    private fun getNewCacheFile(imgUrl: String): File {
        // The extension comes from the URL through getFileExt; a blank result falls back to "png",
        // so the cache file always has some extension.
        val ext = imgUrl.getFileExt().ifBlank { "png" }
        return CacheFileUtil.getUniqueCacheFile(ext)
    }

    /**参数：context
    fileName(可无) 文件名
    filesDir文件夹  --返回路径
     */
    fun getStorageFileNamePath(
        context: Context,
        fileName: String = "",
        filesDir: String = context.packageName
    ): String {
        var filesDirPath: String
        // With external storage mounted, the path is the external root plus filesDir plus a
        // separator, so filesDir "demo" and fileName "a.txt" give "<external root>/demo/a.txt";
        // otherwise filesDir is ignored and the result is the app's internal files directory plus
        // fileName.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            filesDirPath =
                Environment.getExternalStorageDirectory().absolutePath + File.separator+filesDir+  File.separator
        } else {
            filesDirPath = context.filesDir.absolutePath + File.separator
        }
        // With the default empty fileName the result is just the directory path ending in a
        // separator.
        return filesDirPath + fileName
    }

    /**
     * 写入字符串
     */
    fun writeToFile(content: String, filePath: String?) {
        // A null filePath makes the File constructor throw NullPointerException, which the catch
        // below logs, so nothing is written.
        try {
            // 如果文件不存在，则创建一个新文件
            val file = File(filePath)
            // Parent directories are created first because createNewFile fails when its parent is
            // missing.
            if (!file.exists()) {
                val parent = file.parentFile;
                parent?.mkdirs()
                file.createNewFile()
            }

            // FileOutputStream without the append flag truncates, so an existing file is replaced
            // by content; toByteArray encodes it as UTF-8.
            val outStream = FileOutputStream(file)
            outStream.write(content.toByteArray())
            outStream.flush()
            outStream.close()
        } catch (e: Exception) {
            Log.e("FileUtil", "writeToFile:Error on write File:$e")
            e.printStackTrace()
        }

    }
    /**
     * Adds content plus a line separator to the end of the file; FileWriter in append mode creates
     * the file when it is missing, so only the parent directories need creating here.
     */
    fun appendToFile(content: String, filePath: String) {
        try {
            val file = File(filePath)
            if (!file.exists()) {
                Log.d("FileUtil", "appendToFile:Create the file:$filePath")
                file.parentFile.mkdirs()
            }
            val fileWritter = FileWriter(file, true)
            val bufWriter = PrintWriter(fileWritter)
            bufWriter.println(content)
            bufWriter.flush()
            bufWriter.close()

            fileWritter.flush()
            fileWritter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
    /**
     * Reads the file as UTF-8 line by line and ends each line with "\n", so "a\r\nb" comes back as
     * "a\nb\n"; a directory or an unreadable file gives an empty string.
     */
    fun getFileContent(file: File): String {
        var content = ""
        try {
            if (!file.isDirectory) { // 检查此路径名的文件是否是一个目录(文件夹)
                val instream = FileInputStream(file)
                val inputreader = InputStreamReader(instream, "UTF-8")
                val buffreader = BufferedReader(inputreader)
                var line: String?
                line = buffreader.readLine()
                while (line != null) {
                    content += "$line\n"
                    line = buffreader.readLine()
                }
                instream.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.d("FileUtil", "getFileContent:The File doesn't not exist.")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("FileUtil", "getFileContent:" + e.message)
        }

        return content
    }

    fun getAppFileNamePath(context: Context, fileName: String): String {
        return context.filesDir.absolutePath + File.separator + fileName
    }

    /**
     * Unlike getFileContent, lines are joined with no separator, so an asset holding "a\nb" comes
     * back as "ab"; any failure, such as a missing asset, returns an empty string.
     */
    fun getFromAssets(context: Context, fileName: String): String {
        try {
            val inputReader = InputStreamReader(context.resources.assets.open(fileName))
            val bufReader = BufferedReader(inputReader)
            var line: String?
            var result = ""
            line = bufReader.readLine()
            while (line != null) {
                result += line
                line = bufReader.readLine()
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 清除app缓存
     *
     * @param context
     */
    fun clearAllCache(context: Context) {
        try {
            // deleteFile empties the cache directory but leaves it in place, so the app can go on
            // writing to it.
            deleteFile(context.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                // externalCacheDir can be null; deleteFile ignores a null argument.
                deleteFile(context.externalCacheDir)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    /**
     * 清除app所有数据
     *
     * @param context
     */
    fun clearAppData(context: Context): Boolean {
        try {
            // The package directory's contents are removed through deleteFile; when the directory
            // does not exist, the result is false without deleting anything.
            val packageDir = File("data/data/" + context.packageName)
            return if (packageDir.exists()) {
                deleteFile(packageDir)
            } else {
                false
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return false
    }

    /**
     * 复制单个文件
     * @param oldFilePath  String 原文件绝对路径 如：c:/fqf.txt
     * @param newFilePath  String 复制后的新文件绝对路径 如：f:/fqf.txt
     * @return boolean
     */
    fun copyFile(oldFilePath: String, newFilePath: String): Boolean {
        try {
            val oldFile = File(oldFilePath)
            // The source must exist, be a regular file and be readable; otherwise false is
            // returned and the destination is left untouched.
            if (oldFile.exists() && oldFile.isFile && oldFile.canRead()) {
                val inStream = FileInputStream(oldFilePath) //读入原文件
                // The destination is created or overwritten, but its parent directory is not
                // created here; a missing parent throws and the catch returns false.
                val fs = FileOutputStream(newFilePath)
                var byteread = 0
                val buffer = ByteArray(1024)

                // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                while ((inStream.read(buffer).also { byteread = it }) != -1) {
                    fs.write(buffer, 0, byteread)
                }
                inStream.close()
                fs.flush()
                fs.close()
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * 复制整个文件夹内容
     * @param oldFilePath String 原文件路径 如：c:/fqf
     * @param newFilePath String 复制后路径 如：f:/fqf/ff
     * @return boolean
     */
    fun copyFileDirs(oldFilePath: String, newFilePath: String): Boolean {
        try {
            //如果文件夹不存在 则建立新文件夹
            val newFile = File(newFilePath)
            // A destination that already exists is reused, so files with the same names inside it
            // are overwritten.
            if (!newFile.exists()) {
                if (!newFile.mkdirs()) {
                    return false
                }
            }
            var file: File
            // If oldFilePath is not a listable directory, list() returns null, and iterating it
            // throws; the catch below turns that into false.
            val files = File(oldFilePath).list()
            for (temp in files) {
                // The separator check avoids a doubled separator when oldFilePath already ends
                // with one.
                file = if (oldFilePath.endsWith(File.separator)) {
                    File(oldFilePath + temp)
                } else {
                    File(oldFilePath + File.separator + temp)
                }

                if (file.isDirectory) {//如果是子文件夹
                    // Subdirectories are copied by recursion; the first failing entry stops the
                    // whole copy with false, and entries already copied stay in place.
                    if (!copyFileDirs(oldFilePath + "/" + temp, newFilePath + "/" + temp)) {
                        return false
                    }
                } else {
                    if (!file.exists()) {
                        return false
                    } else if (!file.isFile) {
                        return false
                    } else if (!file.canRead()) {
                        return false
                    } else {
                        val inStream = FileInputStream(file)
                        // The copy keeps the source name inside newFilePath, overwriting any file
                        // of that name.
                        val fos2 = FileOutputStream(newFilePath + "/" + file.name)
                        val buffer = ByteArray(1024)
                        var len: Int
                        while (true) {
                            len = inStream.read(buffer);
                            if (len == -1) break
                            fos2.write(buffer, 0, len)
                        }
                        inStream.close()
                        fos2.flush()
                        fos2.close()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 删除文件，或删除文件夹中的内容（文件夹本身保留）
     * @param dir
     * @return boolean 仅当删除的是单个文件且成功时为true
     */
    fun deleteFile(dir: File?): Boolean {
        // Recursion: a file is deleted directly, and a directory has each child passed back to
        // this method. For a/{f, b/{g}}, f and g are deleted while a and b stay, and the call
        // returns false.
        if (null != dir) {
            if (!dir.isDirectory) {
                return dir.delete()
            }
            val children = dir.list()

            // list() gives null when the directory cannot be read, in which case nothing is
            // deleted.
            if (null != children) {
                for (child in children) {
                    deleteFile(File(dir, child))
                }
            }
        }
        // Only the single-file branch above can return true; every directory and null input ends
        // here with false.
        return false
    }

    /**
     * 下载文件-返回文件路径为空则失败
     */
    suspend fun downFile(mContext: Context, imgUrl: String): File? {
        // Stays null unless the download completes inside the time limit, so null means failure or
        // timeout.
        var cacheResultPath: File? = null
        val newCacheFile = getNewCacheFile(imgUrl)
        // setup runs on every call, before getImpl is used to create the task.
        FileDownloader.setup(mContext)
        val task = FileDownloader.getImpl().create(imgUrl).setPath(newCacheFile.path)
        // withTimeoutOrNull cancels the wait after 20 000 ms and returns null, leaving
        // cacheResultPath null.
        withTimeoutOrNull(20 * 1000) {
            val code = suspendCancellableCoroutine<Int> {
                // Accept-Encoding identity asks the server for an uncompressed body, so the bytes
                // saved are the file itself.
                task.addHeader("Accept-Encoding", "identity")
                    .addHeader(
                        "User-Agent",
                        "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36"
                    )
                    .setListener(object : FileDownloadLargeFileListener() {
                        override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                            debugLog("paused $soFarBytes/$totalBytes", "AiProcessManager")
                            debugLog(
                                "获取文件总长度失败出错，尝试HTTPURLConnection下载",
                                "AiProcessManager"
                            )
                        }

                        override fun completed(task: BaseDownloadTask) {
                            debugLog("completed 1 ", "AiProcessManager")
                            try {
                                // The continuation may be resumed only once; a second resume
                                // throws IllegalStateException, which this catch absorbs.
                                it.resume(0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        override fun pending(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                            debugLog("----使用AiProcessManager下载-------", "AiProcessManager")
                            debugLog(
                                "pending:soFarBytes($soFarBytes),totalBytes($totalBytes)",
                                "AiProcessManager"
                            )
                        }

                        override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                            debugLog("progress $soFarBytes/$totalBytes", "AiProcessManager")
                        }

                        override fun error(task: BaseDownloadTask, e: Throwable) {
                            e.printStackTrace()
                            try {
                                // -1 marks failure, so code is not 0 and the method returns null.
                                it.resume(-1)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            debugLog("下载出错，尝试HTTPURLConnection下载", "AiProcessManager")
                        }

                        override fun warn(task: BaseDownloadTask) {

                        }

                    })
                    .start()
            }
            // Only a result of 0 from completed publishes the cache file as the result.
            if (code == 0) {
                cacheResultPath = newCacheFile
            }

        }
        return cacheResultPath
    }

    /**
     * 下载文件到指定文件-返回是否成功
     */
    suspend fun downFile(mContext: Context, imgUrl: String?, file: File?): Boolean {
        // A null URL or target file fails at once without touching FileDownloader.
        if (imgUrl == null || file == null) {
            return false
        }
        FileDownloader.setup(mContext)
        val newCacheFile = file
        // code starts at -1, so the method returns true only if 0 has been stored into it by the
        // time the 20 s limit ends.
        val code = AtomicReference<Int?>(-1)
        val task = FileDownloader.getImpl().create(imgUrl).setPath(newCacheFile.path)
        withTimeoutOrNull(20 * 1000, FileUtilDownFileClosure4(code, task))
        // A timeout inside withTimeoutOrNull is not thrown; it only leaves code at whatever value
        // it held.
        return code.get() == 0
    }
}
