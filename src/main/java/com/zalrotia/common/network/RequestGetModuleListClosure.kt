/*
 * Packs the page code and the optional type into a fastjson JSONObject and sends it as the single
 * argument of the api service's module list call.
 */
package com.zalrotia.common.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.ModuleResourceData

/**
 * 获取模块列表
 */
class RequestGetModuleListClosure(
    private val pageCode: String,
    private val type: String?,
) : suspend () -> MBResponse<ModuleResourceData> {
    override suspend fun invoke(): MBResponse<ModuleResourceData> {
        // A new object is built on each invoke, so calls do not share parameter state.
        val params = JSONObject()
        params["pageCode"] = pageCode
        params["type"] = type
        return NetServiceManager.apiService.getAppModuleList(
            params
        )
    }
}
