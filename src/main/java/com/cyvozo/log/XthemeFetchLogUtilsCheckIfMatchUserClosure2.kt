/*
 * Handles a log-report request. A bean with no id, or with the id that is already in progress, is
 * ignored. Otherwise the id goes into the shared processLogId, and an IO coroutine packs the log
 * files for a time window, uploads them through the file service and reports the outcome with
 * XThemeRequest.reportLog. A missing or inverted window falls back to the last 30 days up to 10
 * minutes ahead. processLogId is cleared one second after the upload starts, but the early returns
 * and the catch path leave it set.
 */
package com.cyvozo.log

import com.cyvozo.bean.LogReportBean
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.network.XThemeRequest
import com.xy.common.ext.debugLog
import com.xy.common.monitor.WatchLog
import com.xy.network.ext.request
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay

class XthemeFetchLogUtilsCheckIfMatchUserClosure2 : suspend (LogReportBean?) -> Unit {

    override suspend fun invoke(bean: LogReportBean?) {
        if (bean == null || bean.id == null) return
        val logId = bean.id!!.toString()
        if (logId.isBlank()) return
        // A second report with the same id is dropped while processLogId still holds that id.
        if (logId == XthemeFetchLogUtils.processLogId) return
        XthemeFetchLogUtils.processLogId = logId
        GlobalScope.launchIOCatch {
            try {
                // startTime  应为 当前用户的上一个月 日志记录。
                // endTime 应为 后置10分钟。
                debugLog("ZipUtils.zipFile(..) start", XthemeFetchLogUtils.TAG)
                val startTime = System.currentTimeMillis()
                if (bean.startTime == null) {
                    // The multiplication stays in Int until the final 1000L, so 30*24*3600 =
                    // 2,592,000 is widened and gives 2,592,000,000 ms without overflowing Int.
                    bean.startTime = startTime - 30 * 24 * 3600 * 1000L
                }
                if (bean.endTime == null) {
                    bean.endTime = startTime + 10 * 60 * 1000L
                }
                // A null bound counts as 0 here. A start later than the end discards both values
                // and uses the default window.
                if ((bean.startTime ?: 0L) > (bean.endTime ?: 0L)) {
                    bean.startTime = startTime - 30 * 24 * 3600 * 1000L
                    bean.endTime = startTime + 10 * 60 * 1000L
                }
                val logFile = XthemeFetchLogUtils.packTimeRangeLogFiles(
                    bean.startTime ?: 0L, bean.endTime ?: Long.MAX_VALUE
                )
                // A null, absent or zero-length pack is reported as having no log and never
                // reaches the upload.
                if (null == logFile || !logFile.exists() || logFile.length() == 0L) {
                    debugLog("暂无日志记录", XthemeFetchLogUtils.TAG)
                    //处理为空的情况
                    XThemeRequest.reportLog(
                        XthemeFetchLogUtils.processLogId,
                        "暂无日志记录"
                    ).request(successForData = XthemeFetchLogUtilsCheckIfMatchUserClosure2x1x1x1())
                    return@launchIOCatch
                }
                // 上传文件至云空间
                var fileService: XthemeFetchLogUtils.AmaTransferLogManager? = XthemeFetchLogUtils.mAms
                // Reuses the cached manager and initialises one only when mAms is null.
                fileService = fileService ?: XthemeFetchLogUtils.initFileService()
                // 文件服务初始化失败则上报异常
                if (fileService == null) {
                    XThemeRequest.reportLog(
                        XthemeFetchLogUtils.processLogId,
                        "云服务初始化异常"
                    ).request { }
                    debugLog("云服务初始化异常", XthemeFetchLogUtils.TAG)
                    return@launchIOCatch
                }
                // Both callbacks delete the packed file and report under the local logId, so their
                // result is not tied to processLogId being cleared later.
                fileService.uploadLogFile(logFile, onCompleted = { result ->
                    logFile.delete()
                    XThemeRequest.reportLog(
                        logId,
                        result
                    ).request(successForData = XthemeFetchLogUtilsCheckIfMatchUserClosure2x1x1x2x1())
                    debugLog("日志打包上传Done", XthemeFetchLogUtils.TAG)
                }, onError = { code, errorMsg ->
                    //出现错误
                    logFile.delete()
                    XThemeRequest.reportLog(
                        logId,
                        "日志打包上传异常"
                    ).request { }
                    //上报异常
                    WatchLog.error(
                        XthemeFetchLogUtils.TAG,
                        "日志打包上传异常",
                        errorMsg
                    )
                })

                // processLogId stays set for one second after uploadLogFile returns, so the same
                // id arriving in that time is still dropped.
                delay(1000L)

                XthemeFetchLogUtils.processLogId = ""
            } catch (exception: Exception) {
                exception.printStackTrace()
                // This catches exceptions from packing, service setup or starting the upload, and
                // processLogId is not reset on this path.
                XThemeRequest.reportLog(
                    XthemeFetchLogUtils.processLogId,
                    "日志打包异常${exception.message}"
                ).request { }
                //上报异常
                WatchLog.error(
                    XthemeFetchLogUtils.TAG,
                    "日志打包异常${exception.message}",
                    exception
                )
            }
        }
    }
}
