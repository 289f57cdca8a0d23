package com.cyvozo.bean

class XThemePreloadResourcesBean {
    var preloadImgList: List<String>? = null//预加载图片
    var webUrlList: List<String>? = null//预加载webUrl
    /**
     * Defaults to 5 seconds when not set, but may still be null.
     */
    var delayLoadTime: Int? = 5//延迟加载时间 单位s
}
