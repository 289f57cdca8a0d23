package com.xy.vest.ui.vm

import android.app.Application
import com.cyvozo.manager.request
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.bean.ReviewDramaDetailBean
import com.xy.vest.network.VestRequest

class VestDramaDetailViewModel(application: Application) : VestBaseViewModel(application) {

    /**
     * 获取短剧详情 (zApprove/videoDetail)
     */
    fun getVideoDetail(id: String?, block: (ReviewDramaDetailBean?) -> Unit) {
        VestRequest.getVideoDetail(id).request(this, showToast = false, onFailed = { block(null) }) {
            block(it)
        }
    }

    /**
     * 更新想看(收藏)状态
     */
    fun updateDramaFavoriteStatus(
        userId: String?,
        videoCurrentEpisode: String?,
        videoId: String?,
        videoImg: String?,
        videoSourceCode: String?,
        videoTitle: String?,
        videoTotal: String?,
        block: (Any?) -> Unit,
    ) {
        VestRequest.updateDramaFavoriteStatus(
            userId, videoCurrentEpisode, videoId, videoImg, videoSourceCode, videoTitle, videoTotal,
        ).request(this, showToast = false) {
            block(it)
        }
    }
}
