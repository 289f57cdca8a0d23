package com.zalrotia.xadv4.bean

/**
 * 请求受广告限制，限制数据 保存此处
 */
class AdInitConfig {
    var preLoadNumInDuring: Int? = 1//预加载数量
    var loadDuring: Int? = 10//限制请求次数的时间范围
    /**
     * With the defaults, each ad type gets at most 2 requests within every loadDuring window of
     * 10.
     */
    var loadNumInDuring: Int? = 2//每种类型广告的, loadDuring 时间范围内,最多请求几次
}
