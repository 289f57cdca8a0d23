/*
 * Holds search settings.
 */
package com.zalrotia.hlvideo.bean

class SearchConfigBean {
    var guessUserLikeSearch: MutableList<String>? = null
    /**
     * Defaults to 4 rather than null, so it stays 4 unless reassigned, and null may be assigned.
     */
    var recommendPageSize: Int? = 4
    var thirdKeywords: String? = null
    /**
     * 来源编码
     */
    var videoSourceCode: String? = null
}
