/*
 * Sends a log report, built as a JSON body, through the shared API service when invoked.
 */
package com.cyvozo.network

import com.alibaba.fastjson.JSONObject
import com.cyvozo.manager.XThemeManger
import com.xy.network.XResponse

class XThemeRequestReportLogClosure(private val logId:String,private val logUrl:String):suspend () -> XResponse<String> {
    override suspend fun invoke(): XResponse<String> {
        val json = JSONObject()
        json.put("logId", logId)
        // The same log ID is sent under two keys, logId and id.
        json.put("id", logId)
        json.put("awsLogUrl", logUrl)
        return XThemeManger.apiService.reportLog(json)
    }
}
