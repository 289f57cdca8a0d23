/*
 * Turns a DramaBean and the chosen unlock index into the episode-purchase parameter map, and sends
 * it through buyVideoEpisode when invoked.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.DramaBean

class RequestBuyVideoEpisodeClosure(
    private val dramaBean: DramaBean?, private val unlockIndex:Int? ,private val autoUnlockFlag: String?
) : suspend () -> MBResponse<Any> {
    override suspend fun invoke():MBResponse<Any>{
        // Comma-joined, so [1, 2, 3] gives "1,2,3"; it is null if dramaBean or its list is null.
        val allEpisodeNo: String?
         = dramaBean?.episodeNumList?.joinToString(",") { it.toString() }
        val episodeNo: String?
                = dramaBean?.getEpisodeNum(  unlockIndex?: 1).toString()
        val map:HashMap<String,String?> = HashMap();
        map["videoId"] = dramaBean?.id.toString()
        map["videoSourceCode"] = dramaBean?.sourceType
        map["autoUnlockFlag"] = autoUnlockFlag
        map["videoDataCollectNo"]= episodeNo //实际话集
        map["videoDataCollectNoIndex"] = unlockIndex.toString() //解锁剧集

        map["videoAllEpisodeNoList"] = allEpisodeNo
        return  NetServiceManager.apiService.buyVideoEpisode(map)
    }
}
