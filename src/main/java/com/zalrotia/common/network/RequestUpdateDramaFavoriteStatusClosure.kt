/*
 * Collects a drama's favorite-status fields and, when invoked, copies them into a string map sent
 * to apiService.updateDramaFavoriteStatus.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

import java.util.HashMap

class RequestUpdateDramaFavoriteStatusClosure(
    val useId: String?,
    val videoId: String?,
    val videoTitle: String?,
    val videoImg: String?,
    val videoTotal: String?,
    val videoCurrentEpisode: String?,
    val videoSourceCode: String?
) : suspend () -> MBResponse<Any> {
    override suspend fun invoke(): MBResponse<Any> {
        // Null fields are stored as null values rather than left out.
        val map: HashMap<String, String?> = HashMap()
        // The property useId is sent under the key userId.
        map["userId"] = useId
        map["videoId"] = videoId
        map["videoTitle"] = videoTitle
        map["videoImg"] = videoImg
        map["videoTotal"] = videoTotal
        map["videoCurrentEpisode"] = videoCurrentEpisode
        map["videoSourceCode"] = videoSourceCode
        return NetServiceManager.apiService.updateDramaFavoriteStatus(map)
    }
}
