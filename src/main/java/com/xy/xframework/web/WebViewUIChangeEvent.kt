package com.xy.xframework.web

import com.xy.xframework.command.SingleLiveEvent

/**
 * H5 经 [WebViewJS] 请宿主页面做的事
 */
class WebViewUIChangeEvent {
    //重新加载, 值为新地址(null 为刷新当前页)
    val reloadH5Event = SingleLiveEvent<String?>()

    //网页后退, 不能后退时关闭
    val goBackEvent = SingleLiveEvent<Any?>()

    //1: 拦截返回键, 其他: 不拦截
    val interceptBackEvent = SingleLiveEvent<Int>()

    //关闭网页
    val closeWeb = SingleLiveEvent<Any?>()

    //打开二级页面: url, title
    val secondaryPage = SingleLiveEvent<Map<String, String?>>()
}
