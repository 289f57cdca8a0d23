package com.zalrotia.common.video.jzvd

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * 饺子播放器的播放内核。原内核为阿里云播放器（只有 Android 原生库，无法获得），
 * 这里由系统 MediaPlayer 内核（JZMediaSystem）播放；AliyunVideoCachePath 为视频缓存目录的设置。
 */
class JZMediaAliyun(jzvd: Jzvd) : JZMediaSystem(jzvd) {
    companion object {
        /**
         * 视频缓存目录（Application 初始化时设置）
         */
        @JvmField
        var AliyunVideoCachePath: String? = null
    }
}
