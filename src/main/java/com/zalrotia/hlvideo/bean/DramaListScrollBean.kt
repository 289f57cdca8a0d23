/*
 * Carries a fragment name and a scroll offset count, both null until set.
 */
package com.zalrotia.hlvideo.bean

/**
 *    介绍: 首页滚动
 */
class DramaListScrollBean {

    var fragmentName: String? = null
    var scrollDyCount: Int? = null
}
