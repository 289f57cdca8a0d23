package com.zalrotia.xadv4.cache

/**
 * getMatchCacheAd picks the status in this order: EmptyId, None, Valid, Loading, Expire.
 */
enum class CacheStatus {
    //广告Id为空
    EmptyId,
    //无此广告
    None,
    //有该广告缓存，但是过期
    Expire,
    //有缓存，但是加载中
    Loading,
    //有该广告缓存，且有效
    Valid
}
