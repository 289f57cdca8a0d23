/*
 * Holds a mutable list of ReviewInfoArticleListBean entries, which starts empty rather than null.
 */
package com.zalrotia.hlvideo.bean

class AtlasListBean {
    var list: MutableList<ReviewInfoArticleListBean> = ArrayList()
}
