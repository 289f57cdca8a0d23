/*
 * Handles the startup-jump result. Only on success with a non-null bean does it preload the listed
 * images and post an install-track message carrying linkUrl.
 */
package com.zalrotia.common

import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getString
import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.ext.glidePreload

object MyApplicationRequestStartUpClosure1x1: (Boolean, XThemeStartJumpBean?) -> Unit {
    override fun invoke(result: Boolean, bean: XThemeStartJumpBean?) {
        if (result && bean != null) {
            //预加载数据
            bean.preloadImgUrl?.forEach {
                // A null image list skips preloading entirely.
                it.glidePreload()
            }
            //上报数据
            LiveEventBusKey.APP_INIT_TRACK_IN.getString().post("trackInstall@${bean.linkUrl}")
        }
    }
}
