/*
 * Download listener that turns FileDownloader callbacks into a single Int result for a suspended
 * coroutine: completion resumes the continuation with 0, while error, paused and warn each resume
 * it with -1. pending and progress only log. The continuation can be resumed only once, so every
 * resume is wrapped in a try/catch that prints the IllegalStateException thrown by any later
 * callback.
 */
package com.zalrotia.common.util

import com.xy.common.ext.debugLog

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FileUtilDownFileClosure4x1x1(private val ct: Continuation<Int>) : FileDownloadLargeFileListener() {

    override fun completed(task: BaseDownloadTask) {
        debugLog("completed 1 ", "AiProcessManager")
        try {
            // 0 is the success code; any later callback finds the continuation already resumed and
            // its resume attempt is caught.
            ct.resume(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    override fun error(task: BaseDownloadTask, e: Throwable) {
        e.printStackTrace()
        try {
            ct.resume(-1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        debugLog("下载出错，尝试HTTPURLConnection下载", "AiProcessManager")
    }



    override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
        debugLog("paused $soFarBytes/$totalBytes", "AiProcessManager")
        try {
            // Unlike the inline listener in FileUtil.downFile, a pause here ends the wait at once
            // with -1 instead of leaving it until the timeout.
            ct.resume(-1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        debugLog(
            "获取文件总长度失败出错，尝试HTTPURLConnection下载",
            "AiProcessManager"
        )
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

    override fun warn(task: BaseDownloadTask) {
        try {
            // A warn callback also counts as failure and ends the wait with -1.
            ct.resume(-1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
