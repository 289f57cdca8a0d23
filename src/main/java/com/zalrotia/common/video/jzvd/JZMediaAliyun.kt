package com.zalrotia.common.video.jzvd

import android.os.Handler
import android.os.Looper
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * 饺子播放器的播放内核。原内核为阿里云播放器（只有 Android 原生库，无法获得），
 * 这里由系统 MediaPlayer 内核（JZMediaSystem）播放；AliyunVideoCachePath 为视频缓存目录的设置。
 */
class JZMediaAliyun(jzvd: Jzvd) : JZMediaSystem(jzvd) {

    init {
        // 宿主的 TextureView 不给 SurfaceTexture（onSurfaceTextureAvailable 不回调）：内核在 startVideo 中创建，
        // 之后仍是该播放器的内核且在准备中时即开始准备，播放无需画面
        Handler(Looper.getMainLooper()).post {
            if (jzvd.mediaInterface === this && jzvd.state == Jzvd.STATE_PREPARING) prepare()
        }
    }

    companion object {
        /**
         * 视频缓存目录（Application 初始化时设置）
         */
        @JvmField
        var AliyunVideoCachePath: String? = null
    }
}
