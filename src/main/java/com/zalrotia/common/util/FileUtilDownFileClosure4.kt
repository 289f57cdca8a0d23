/*
 * Runs a file download as a suspending step. It sets the request headers and a listener on the
 * task, starts it, waits for the listener to resume the coroutine, and then writes the returned
 * status code into the shared code reference.
 */
package com.zalrotia.common.util

import com.liulishuo.filedownloader.BaseDownloadTask
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * DownloadTask下载的简单封装（把下载结果的状态码写入code）
 * @param code 接收下载状态码（下载结束时会被赋予值）
 * @param downloadTask 下载的task
 */
class FileUtilDownFileClosure4(
    private val code: AtomicReference<Int?>,
    private val downloadTask: BaseDownloadTask
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The code is written only after the coroutine resumes. If the coroutine is cancelled
        // first, set is never reached and code keeps its earlier value.
        code.set(suspendCancellableCoroutine<Int> {
            downloadTask.addHeader("Accept-Encoding", "identity")
                .addHeader(
                    "User-Agent",
                    "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36"
                )
                // 监听器在下载结束时恢复协程并带回状态码
                .setListener(FileUtilDownFileClosure4x1x1(it))
                .start()
        })
    }
}
