/*
 * Wraps the preload-resource fetch as a no-argument suspend function object, and each invoke sends
 * a fresh request.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.PreloadResourcesBean
import com.zalrotia.common.manager.NetServiceManager

class RequestGetPreloadResourceClosure : suspend () -> MBResponse<PreloadResourcesBean> {
    override suspend fun invoke(): MBResponse<PreloadResourcesBean> {
        return NetServiceManager.apiService.getPreloadResource()
    }
}
