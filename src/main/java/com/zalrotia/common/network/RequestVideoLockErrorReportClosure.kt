/*
 * Reports a video lock error. Invoking the instance puts the four nullable strings into a hash map
 * under fixed keys and posts it to the error-report endpoint.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

class RequestVideoLockErrorReportClosure(
    private val videoId: String?,
    private val videoSourceCode: String?,
    private val videoTitle: String?,
    private val errorMsg: String?,
) : suspend () -> MBResponse<Any> {

    override suspend fun invoke(): MBResponse<Any> = NetServiceManager.apiService.videoLockErrorReport(
        hashMapOf<String, String?>().apply {
            this["videoId"] = videoId
            this["videoSourceCode"] = videoSourceCode
            this["videoTitle"] = videoTitle
            this["errorMsg"] = errorMsg
        }
    )
}
