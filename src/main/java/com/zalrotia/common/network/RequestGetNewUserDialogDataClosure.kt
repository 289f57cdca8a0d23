/*
 * Wraps the client first flag in a fastjson JSONObject under the key clientFirstFlag and passes it
 * to the api service's new user dialog call.
 */
package com.zalrotia.common.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.NewUserDialogBean

/**
 * 获取新人专享弹窗信息
 */
class RequestGetNewUserDialogDataClosure(
    private val clientFirstFlag: String?,
) : suspend () -> MBResponse<NewUserDialogBean> {
    override suspend fun invoke(): MBResponse<NewUserDialogBean> {
        val params = JSONObject()
        params["clientFirstFlag"] = clientFirstFlag

        return NetServiceManager.apiService.getNewUserDialogData(
            params,
        )
    }
}
