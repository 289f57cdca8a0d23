/*
 * Requests the details of one drama episode from apiService.requestVideoDetailsV4, sending the
 * bean's video fields along with the unlock flag, material flag and page code. The episode number
 * decides both which episode is looked up and whether the description is sent.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.DramaApiBean
import com.zalrotia.hlvideo.bean.DramaBean

class RequestRequestVideoDetailsV4Closure(
    private val dramaBean: DramaBean?,
    private val advUnlockSuccessFlag: String?,
    private val pageCode: String,
    private val videoMaterialFlag: String?,
    private val dramaIndex: String?
) : suspend () -> MBResponse<DramaApiBean> {
    override suspend fun invoke(): MBResponse<DramaApiBean> = NetServiceManager.apiService.requestVideoDetailsV4(
        hashMapOf<String, String?>().apply {
            val playDuration = (dramaBean?.currentDuration ?: 0) / 1000
            set(
                "advUnluckSuccessFlag",
                advUnlockSuccessFlag
            )
            set("pageCode", pageCode)
            set("videoId", dramaBean?.id.toString())
            set("videoTitle", dramaBean?.title)
            set("videoImg", dramaBean?.coverImage)
            set("videoSourceCode", dramaBean?.sourceType)
            set("videoStatus", if (dramaBean?.status == 1) "0" else "1")
            set("videoType", dramaBean?.type.toString())
            set("videoTotal", dramaBean?.total.toString())
            set("videoMaterialFlag", videoMaterialFlag)
            // 优先使用传入的集数，否则使用当前集数
            val index = dramaIndex?.toIntOrNull() ?: dramaBean?.index
            // A dramaIndex of "3" gives 3, while null or "abc" falls back to dramaBean.index. If
            // both are null, getEpisodeNum receives 1, but videoDataCollectNoIndex sends
            // index.toString(), which is "null".
            val totalEpisode = dramaBean?.getEpisodeNum(index ?: 1)
            // The description goes out only for episode 1 or lower, or when no index is known.
            if ((index ?: 1) <= 1) {
                set("introduce", dramaBean?.desc)
            }
            set(
                "videoDataCollectNo",
                totalEpisode.toString()
            )
            set("videoDataCollectNoIndex", index.toString()) // 视频需要播放第几集
            set(
                "videoAllEpisodeNoList",
                dramaBean?.episodeNumList?.joinToString(",") { it.toString() })
            set("videoDataCollectTimes", playDuration.toString())
        }
    )
}
