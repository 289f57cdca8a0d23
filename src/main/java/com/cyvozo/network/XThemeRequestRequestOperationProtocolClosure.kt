/*
 * Wraps a request to a caller-supplied URL, typed to return an operation protocol bean, as a
 * deferred suspend call.
 */
package com.cyvozo.network

import com.cyvozo.bean.XThemeOperationProtocolBean
import com.cyvozo.manager.XThemeManger
import com.xy.network.XResponse

class XThemeRequestRequestOperationProtocolClosure(private val url: String):suspend () -> XResponse<XThemeOperationProtocolBean> {
    override suspend fun invoke(): XResponse<XThemeOperationProtocolBean> {
        return XThemeManger.apiService.getRequest(url)
    }
}
