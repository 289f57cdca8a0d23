/*
 * Builds the payload for a video-data upload: each drama item becomes a map of string fields, and
 * the list goes under "videoList" in a hash map sent to the upload endpoint when the instance is
 * invoked.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.DramaBean

class RequestUploadVideoDataClosure(
    private val dramaList: List<DramaBean>?,
) : suspend () -> MBResponse<Any> {

    override suspend fun invoke(): MBResponse<Any> {
        // A status of 1 maps to "0" and any other status to "1". A null drama list yields null
        // here.
        val videoList = dramaList?.map { item ->
            mapOf(
                "videoId" to item.id.toString(),
                "videoTitle" to item.title,
                "videoImg" to item.coverImage,
                "videoStatus" to if (item.status==1) "0" else "1",
                "videoType" to item.type.toString(),
                "videoTotal" to item.total.toString(),
                "introduce" to item.desc,
                "videoSourceCode" to item.sourceType,
                "videoAllEpisodeNoList" to item.episodeNumList?.joinToString(",", transform = RequestUploadVideoDataEpisodeListClosure1x1x1x1),
                "newReportFlag" to "1",
            )
        }
        return NetServiceManager.apiService.uploadVideoData(
            hashMapOf<String, Any>().apply {
                // A null list is sent as an empty list, so the key is always present.
                this["videoList"] = videoList ?: emptyList<Map<String, String>>()
            }
        )
    }
}
