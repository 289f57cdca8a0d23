/*
 * Packs the given content and type into a fastjson JSONObject and posts it to checkUserAccount,
 * returning a CancelBean response when invoked.
 */
package com.zalrotia.common.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.bean.CancelBean
import com.zalrotia.common.manager.NetServiceManager

class RequestCheckUserAccountClosure(private val content:String?,private val type:String?) :
    suspend () -> MBResponse<CancelBean> {
    override suspend fun invoke():MBResponse<CancelBean>{
       val json = JSONObject()
        json["content"] = content
        json["type"] =type
        return NetServiceManager.apiService.checkUserAccount(json)
    }
}
