/*
 * Wraps a nullable mutable list of ReviewDramaDetailBean entries.
 */
package com.zalrotia.hlvideo.bean

class ReviewDramaListBean {
    var list: MutableList<ReviewDramaDetailBean>? = null
}
