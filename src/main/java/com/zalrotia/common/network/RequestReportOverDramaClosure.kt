/*
 * Reports that watching a drama has ended: invoke flattens the optional DramaBean and the page
 * code into a string map for apiService.overWatchVideo, rebuilding the map from the bean's current
 * state on every call.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.DramaBean

class RequestReportOverDramaClosure(
    private val dramaBean: DramaBean?,
    private val pageCode: String?,
) : suspend () -> MBResponse<Any> {
    override suspend fun invoke(): MBResponse<Any> = NetServiceManager.apiService.overWatchVideo(
        hashMapOf<String, String?>().apply {
            // Dividing by 1000 turns 65000 into 65 for the seconds field, and a null bean or
            // duration sends 0. Other null values passed through toString become the text "null".
            val playDuration = (dramaBean?.currentDuration ?: 0) / 1000
            set("pageCode", pageCode)
            set("videoId", dramaBean?.id.toString())
            set("videoTitle", dramaBean?.title)
            set("videoSourceCode", dramaBean?.sourceType)
            set("videoPlaySeconds", playDuration.toString())
            set(
                "videoDataCollectNo",
                dramaBean?.getEpisodeNum(dramaBean.index).toString()
            )
            set("videoDataCollectNoIndex", dramaBean?.index.toString()) // 视频需要播放第几集
            set("videoAllEpisodeNoList", dramaBean?.episodeNumList?.joinToString(",") { it.toString() })
            set("videoImg", dramaBean?.coverImage)
            set("videoStatus", if (dramaBean?.status == 1) "0" else "1")

            set("videoType", dramaBean?.type.toString())
            set("videoTotal", dramaBean?.total.toString())

        }
    )
}
