/*
 * Packages a drama favorite-status update as a suspend function value. Each call copies the seven
 * constructor strings into a new string map, hands the map to the API service's
 * updateDramaFavoriteStatus, and returns that response.
 */
package com.xy.vest.network

import com.xy.network.XResponse
import com.xy.vest.manager.VestManager

class VestRequestUpdateDramaFavoriteStatusClosure(
    private val useId: String,
    private val videoId: String,
    private val videoTitle: String,
    private val videoImg: String,
    private val videoTotal: String,
    private val videoCurrentEpisode: String,
    private val videoSourceCode: String,
) : suspend () -> XResponse<Any> {

    override suspend fun invoke(): XResponse<Any> {
        return VestManager.apiService.run {
            val map = HashMap<String, String>().apply {
                // The useId property goes out under the key userId, so the map keys, not the
                // property names, decide what the request carries.
                put("userId", useId)
                put("videoId", videoId)
                put("videoTitle", videoTitle)
                put("videoImg", videoImg)
                put("videoTotal", videoTotal)
                put("videoCurrentEpisode", videoCurrentEpisode)
                put("videoSourceCode", videoSourceCode)
            }
            updateDramaFavoriteStatus(map)
        }
    }
}
