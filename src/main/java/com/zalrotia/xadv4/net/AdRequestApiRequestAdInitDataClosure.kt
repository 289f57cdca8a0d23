/*
 * Packages the ad init data request as a suspend function object that sends its stored map only
 * when invoked.
 */
package com.zalrotia.xadv4.net

import com.zalrotia.xadv4.bean.AdInitConfigResponseData
import com.xy.network.XResponse

class AdRequestApiRequestAdInitDataClosure(
    private val map: HashMap<String, String>
) : suspend () -> XResponse<AdInitConfigResponseData> {
    override suspend fun invoke(): XResponse<AdInitConfigResponseData> {
        return AdRequestApi.apiService.requestAdInitData(map)
    }
}
