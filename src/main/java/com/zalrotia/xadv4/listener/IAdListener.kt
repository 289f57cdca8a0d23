package com.zalrotia.xadv4.listener

import androidx.annotation.CallSuper
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig

/**
 * 广告回调
 */
interface IAdListener {

    /**
     * 加载结果
     */
    @CallSuper
    fun onLoad(adLoadConfig: AdLoadConfig?, adResult: AdInfoResult) {}

    /**
     * 展示结果
     */
    @CallSuper
    fun onShow(adLoadConfig: AdLoadConfig?, adResult: AdInfoResult) {}

    /**
     * 广告点击回调
     */
    @CallSuper
    fun onAdClick(adLoadConfig: AdLoadConfig?, adResult: AdInfoResult) {}

    /**
     * 广告关闭
     */
    @CallSuper
    fun onAdClosed(adLoadConfig: AdLoadConfig?, adResult: AdInfoResult) {}
}
