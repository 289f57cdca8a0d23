/*
 * Suspend function object that passes the ids string, possibly null, straight to deleteFavorite.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

class RequestDeleteFavoriteClosure(private val ids: String?) : suspend () -> MBResponse<Any> {
    override suspend fun invoke(): MBResponse<Any> {
        return NetServiceManager.apiService.deleteFavorite(ids)

    }
}
