package com.zalrotia.common.util

import com.xy.common.ext.debugLog

import f.n.a.a_2
import f.n.a.g_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FileUtilDownFileClosure4x1x1(private val ct: Continuation<Int>) : g_2() {

    override fun completed(task: a_2) {
        debugLog("completed 1 ", "AiProcessManager")
        try {
            ct.resume(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    override fun error(task: a_2, e: Throwable) {
        e.printStackTrace()
        try {
            ct.resume(-1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        debugLog("下载出错，尝试HTTPURLConnection下载", "AiProcessManager")
    }



    override fun paused(task: a_2, soFarBytes: Long, totalBytes: Long) {
        debugLog("paused $soFarBytes/$totalBytes", "AiProcessManager")
        debugLog(
            "获取文件总长度失败出错，尝试HTTPURLConnection下载",
            "AiProcessManager"
        )
    }

    override fun pending(task: a_2, soFarBytes: Long, totalBytes: Long) {
        debugLog("----使用AiProcessManager下载-------", "AiProcessManager")
        debugLog(
            "pending:soFarBytes($soFarBytes),totalBytes($totalBytes)",
            "AiProcessManager"
        )
    }

    override fun progress(task: a_2, soFarBytes: Long, totalBytes: Long) {
        debugLog("progress $soFarBytes/$totalBytes", "AiProcessManager")
    }

    override fun warn(task: a_2) {

    }

}
