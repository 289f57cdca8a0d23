/*
 * Builds a map from a video's id and source code at invoke time and sends it to
 * apiService.updateVideoUnshelved.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

import java.util.HashMap

class RequestUpdateVideoUnshelvedClosure(
    val dramaId: String?,
    val sourceType: String?
) : suspend () -> MBResponse<Any> {
    override suspend fun invoke(): MBResponse<Any> {
        val map: HashMap<String, String?> = HashMap()
        // dramaId goes under videoId and sourceType under videoSourceCode, the keys the
        // favorite-status request also uses.
        map["videoId"] = dramaId
        map["videoSourceCode"] = sourceType
        return NetServiceManager.apiService.updateVideoUnshelved(map)
    }
}
