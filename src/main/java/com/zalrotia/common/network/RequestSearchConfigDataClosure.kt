/*
 * Wraps Api.searchConfigData as a suspend function object that receives the Api instance from its
 * caller.
 */
package com.zalrotia.common.network

import com.zalrotia.hlvideo.bean.SearchConfigBean
import com.xy.network.XResponse

class RequestSearchConfigDataClosure : suspend (Api) -> XResponse<SearchConfigBean> {
    override suspend fun invoke(api: Api): XResponse<SearchConfigBean> {
        return api.searchConfigData()
    }
}
