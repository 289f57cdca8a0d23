/*
 * Wraps the getVideoData API call as a no-argument suspend function, so callers can hold it and
 * run it later.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.DramaUploadBean

///获取后台上传视频数据信息
class RequestGetVideoDataClosure : suspend () -> MBResponse<List<DramaUploadBean>> {
    override suspend fun invoke(): MBResponse<List<DramaUploadBean>> =
        NetServiceManager.apiService.getVideoData()
}
