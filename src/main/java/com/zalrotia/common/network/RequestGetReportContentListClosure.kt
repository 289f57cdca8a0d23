/*
 * Fetches the list of report content choices as a no-argument suspend function object over the
 * shared API service.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.ui.chat.bean.ReportBean

class RequestGetReportContentListClosure : suspend () -> MBResponse<List<ReportBean>> {
    override suspend fun invoke(): MBResponse<List<ReportBean>> {
        return NetServiceManager.apiService.getReportContentList()
    }
}
