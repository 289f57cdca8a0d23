package com.zalrotia.xadv4.listener

import com.zalrotia.xadv4.bean.AdTrackInfoBean

/**
 * 广告追踪
 */
interface ITrackListener {

    /**
     * 追踪广告请求
     */
    fun trackAdRequest(adTrackInfoBean: AdTrackInfoBean?=null){}

    /**
     * 追踪广告填充
     */
    fun trackAdFilling(adTrackInfoBean: AdTrackInfoBean?=null){}

    /**
     * 广告展示失败追踪
     */
    fun trackAdShowFail(adTrackInfoBean: AdTrackInfoBean?=null){}
}
