package com.zalrotia.common.share

import com.zalrotia.common.ext.debugLog
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 描述　: 分享监听
 */
open class ShareListener : UMShareListener {
    /**
     * 分享开始回调
     *
     * platform 平台类型
     */
    override fun onStart(platform: SHARE_MEDIA) {
        "onStart : SHARE_MEDIA = $platform".debugLog()
    }

    /**
     * 分享成功回调
     *
     * platform 平台类型
     */
    override fun onResult(platform: SHARE_MEDIA) {
        "onResult : SHARE_MEDIA = $platform".debugLog()
    }

    /**
     * 分享失败回调
     *
     * @param t 错误原因
     */
    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        "onError : SHARE_MEDIA = $platform".debugLog()
    }

    /**
     * 分享取消回调
     *
     * platform 平台类型
     */
    override fun onCancel(platform: SHARE_MEDIA) {
        "onCancel : SHARE_MEDIA = $platform".debugLog()
    }
}
