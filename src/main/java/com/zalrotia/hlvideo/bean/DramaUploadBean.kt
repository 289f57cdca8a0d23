/*
 * Nullable subset of drama fields (id, image, source, title, type and total), all null until set.
 */
package com.zalrotia.hlvideo.bean

class DramaUploadBean {
    var videoId: String? = null
    var videoImg: String? = null
    var videoSourceCode: String? = null
    var videoTitle: String? = null
    var videoType: String? = null
    var videoTotal: Int? = null
}
