package com.xy.netlog.adapter

import com.orhanobut.logger.LogAdapter
import com.xy.netlog.NetLogManager
import com.xy.netlog.bean.BaseInfo
import com.xy.netlog.network.HttpTaskManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A Logger adapter that collects the app's log lines, saves them to a cache file through
 * [onSaveLogs] and hands each file to [onFileUpload] once it reaches
 * [NetLogManager.cacheFileSize], or after [NetLogManager.idleTimeGap] without new lines.
 * Files are only handed on once an upload url is set; until then they wait in [getCacheRootDir]
 * for [checkCrashLogFile].
 */
abstract class NetLogBaseAdapter : LogAdapter {
    private val pending = LinkedList<Item>()
    private val worker = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "netlog").apply { isDaemon = true }
    }
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
    private var idleUpload: ScheduledFuture<*>? = null

    /** Set on the thread of an upload: what the upload itself logs is not recorded again. */
    private val uploading = ThreadLocal<Boolean>()

    @Volatile
    private var url: String? = null

    @Volatile
    private var logRecodeEnable = true

    abstract fun getCacheRootDir(): File

    abstract fun onSaveLogs(logs: LinkedList<Item>, file: File)

    abstract fun onFileUpload(file: File)

    abstract fun updateBaseInfo(baseInfo: BaseInfo?)

    abstract fun updateUserId(userId: String?)

    fun getUrl(): String? = url

    fun setUrl(url: String?) {
        this.url = url
    }

    fun setLogRecodeEnable(enable: Boolean) {
        logRecodeEnable = enable
    }

    override fun isLoggable(priority: Int, tag: String?): Boolean = logRecodeEnable && uploading.get() != true

    override fun log(priority: Int, tag: String?, message: String) {
        synchronized(pending) {
            pending.add(Item(tag ?: "", message, timeFormat.format(Date())))
        }
        worker.execute { saveAndCheckSize() }
        synchronized(this) {
            idleUpload?.cancel(false)
            idleUpload = worker.schedule({
                saveAndCheckSize()
                uploadCurrent()
            }, NetLogManager.idleTimeGap, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Uploads the files left in the cache directory (by a crash or before the url was set),
     * the lines not yet saved included.
     */
    fun checkCrashLogFile() {
        worker.execute {
            saveAndCheckSize()
            getCacheRootDir().listFiles()?.filter { it.name.startsWith(READY) }?.sortedBy { it.name }
                ?.forEach { upload(it) }
            uploadCurrent()
        }
    }

    private fun currentFile(): File = File(getCacheRootDir().apply { mkdirs() }, CURRENT)

    private fun saveAndCheckSize() {
        val logs = synchronized(pending) {
            LinkedList(pending).also { pending.clear() }
        }
        if (logs.isEmpty()) return
        val file = currentFile()
        onSaveLogs(logs, file)
        if (file.length() >= NetLogManager.cacheFileSize) uploadCurrent()
    }

    /** Closes the current file (the next lines start a new one) and uploads it. */
    private fun uploadCurrent() {
        val file = currentFile()
        if (url.isNullOrBlank() || !file.exists() || file.length() == 0L) return
        val ready = File(file.parentFile, READY + System.currentTimeMillis() + "_" + System.nanoTime())
        if (file.renameTo(ready)) upload(ready)
    }

    private fun upload(file: File) {
        if (url.isNullOrBlank()) return
        HttpTaskManager.execute {
            uploading.set(true)
            try {
                onFileUpload(file)
            } finally {
                uploading.set(false)
            }
        }
    }

    private companion object {
        const val CURRENT = "current.log"
        const val READY = "log_"
    }
}
