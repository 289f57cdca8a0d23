/*
 * Search result page: hasMore starts false and resultList starts empty and mutable.
 */
package com.zalrotia.hlvideo.bean

/**
 *    介绍: 搜索结果
 */
class DramaResultData {
    var hasMore = false
    var resultList: MutableList<DramaBean> = mutableListOf()
}
