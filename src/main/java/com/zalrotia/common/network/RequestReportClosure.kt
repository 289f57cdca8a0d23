/*
 * Wraps a report submission as a suspend function object: each invoke builds a new fastjson
 * JSONObject from the three constructor values and sends it through
 * NetServiceManager.apiService.report.
 */
package com.zalrotia.common.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.manager.NetServiceManager

class RequestReportClosure(
    private val acceptReportUserId: String?,
    private val reportId: String?,
    private val reportContent: String?
) : suspend () -> MBResponse<String> {
    override suspend fun invoke(): MBResponse<String> = NetServiceManager.apiService.report(
        JSONObject().apply {
            set("acceptReportUserId", acceptReportUserId)
            set("reportId", reportId)
            set("reportContent", reportContent)
        },
    )
}
