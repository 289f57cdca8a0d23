/*
 * Page of recently browsed dramas with paging flags. pageNum starts at 1, and the flags stay null
 * until set.
 */
package com.zalrotia.hlvideo.bean

/**
 *    介绍: 最近浏览的影视
 */
class DramaHistoryBean {
    var pageNum = 1
    var list: List<RecentlyBrowserDramaBean>? = null
    var hasNextPage: Boolean? = null
    var isFirstPage: Boolean? = null
}
