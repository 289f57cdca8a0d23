package com.zalrotia.xadv4.listener

import androidx.annotation.CallSuper
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadResult

/**
 * 广告回调
 */
interface IAdLoadListener {

    /**
     * 加载结果
     */
    @CallSuper
    fun onLoad(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {}

    /**
     * 是否显示广告最终结果
     */
    @CallSuper
    fun onShowResult(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {}

    /**
     * 展示结果
     */
    @CallSuper
    fun onShow(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {}

    /**
     * 广告点击回调
     */
    @CallSuper
    fun onAdClick(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {}

    /**
     * 广告关闭
     */
    @CallSuper
    fun onAdClosed(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {}
}
