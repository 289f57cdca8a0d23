/*
 * Reports that watching a drama has started: invoke builds a string map from the optional
 * DramaBean and the page code and sends it to apiService.startWatchVideo, whose reply is typed as
 * WatchDramaData.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.WatchDramaData

class RequestReportStartDramaClosure(
    private val dramaBean: DramaBean?,
    private val pageCode: String?,
) : suspend () -> MBResponse<WatchDramaData> {
    override suspend fun invoke(): MBResponse<WatchDramaData> = NetServiceManager.apiService.startWatchVideo(
        hashMapOf<String, String?>().apply {
            // Reads totalDuration rather than currentDuration, so videoDataCollectTimes carries
            // totalDuration divided by 1000. For example, 120000 gives 120, and a null value gives
            // 0.
            val playDuration = (dramaBean?.totalDuration ?: 0) / 1000
            set("pageCode", pageCode)
            set("videoId", dramaBean?.id.toString())
            set("videoTitle", dramaBean?.title)
            set("videoSourceCode", dramaBean?.sourceType)
            set(
                "videoDataCollectNo",
                dramaBean?.getEpisodeNum(dramaBean.index).toString()
            )
            set("videoDataCollectNoIndex", dramaBean?.index.toString()) // 视频需要播放第几集
            set("videoDataCollectTimes", playDuration.toString())
            set("videoAllEpisodeNoList", dramaBean?.episodeNumList?.joinToString(",") { it.toString() })
            set("videoImg", dramaBean?.coverImage)
            set("videoStatus", if (dramaBean?.status == 1) "0" else "1")
            set("videoType", dramaBean?.type.toString())
            set("videoTotal", dramaBean?.total.toString())

        }
    )
}
