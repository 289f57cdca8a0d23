/*
 * Fetches one page of withdrawal records. The page number and size fixed at construction go into a
 * fastjson JSONObject body that is sent to getWithdrawalRecord.
 */
package com.zalrotia.common.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.WithdrawalRecordBean

// 我的提取：提取记录
class RequestGetWithdrawalRecordClosure(
    private val pageNum: Int,
    private val pageSize: Int
) : suspend () -> MBResponse<WithdrawalRecordBean> {
    override suspend fun invoke(): MBResponse<WithdrawalRecordBean> {
        val jsonObject = JSONObject()
        // The values are put as given, with no range check, so pageNum 1 and pageSize 20 go out as
        // 1 and 20.
        jsonObject["pageNum"] = pageNum
        jsonObject["pageSize"] = pageSize
        return NetServiceManager.apiService.getWithdrawalRecord(jsonObject)
    }
}
