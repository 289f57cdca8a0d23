/*
 * Builds a parameter map from the page code and two launch counters read from DataStoreManager,
 * then passes it to the api service's dialog call.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.FunDialogBean
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.NetServiceManager

/**
 * 获取弹窗信息
 * pageCode
 */
class RequestGetFunDialogClosure(
    private val pageCode: String?,
) : suspend () -> MBResponse<List<FunDialogBean>> {
    override suspend fun invoke(): MBResponse<List<FunDialogBean>> {
        // The counters are read at invoke time, not at construction, so a reused instance sends
        // their current values.
        val params = HashMap<String, String?>()
        params["pageCode"] = pageCode
        params["startTimes"] = DataStoreManager.appTodayStartTimes.toString()
        params["appTotalStartTimes"] = DataStoreManager.appTotalStartTimes.toString()
        return NetServiceManager.apiService
            .getFunDialog(
                params
            )
    }
}
