/*
 * Single-column drama list wrapper; list stays null when nothing sets it.
 */
package com.xy.vest.bean

/**
 * 短剧列表列表(单列)
 */
class ReviewDramaListBean {
    var list: List<ReviewDramaDetailBean>? = null
}
