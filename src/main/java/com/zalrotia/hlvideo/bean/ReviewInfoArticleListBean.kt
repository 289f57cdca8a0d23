/*
 * Holds one review-info article. Every field is a nullable String defaulting to null, including
 * readCount and createDate.
 */
package com.zalrotia.hlvideo.bean

class ReviewInfoArticleListBean {
    var content: String? = null
    var createDate: String? = null
    var headImage: String? = null
    var id: String? = null
    var image: String? = null
    var linkUrl: String? = null
    var nickName: String? = null
    var readCount: String? = null
    var title: String? = null
    var type: String? = null
}
