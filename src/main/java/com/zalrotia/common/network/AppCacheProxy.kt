/*
 * Binds the generic CacheProxy to Api, filling its netApi and cacheApi from NetServiceManager's
 * apiService and apiCacheService after the superclass constructor runs.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.cyvozo.manager.CacheProxy
import com.cyvozo.manager.CacheStage
import com.xy.network.XResponse

class AppCacheProxy<T : Any>(
    stage: CacheStage = CacheStage.NONE,
    realNetBlock: suspend (Api) -> XResponse<T>
) : CacheProxy<T, Api>(
    stage,
    realNetBlock,
) {

    init {
        netApi = NetServiceManager.apiService
        cacheApi = NetServiceManager.apiCacheService
    }
}
