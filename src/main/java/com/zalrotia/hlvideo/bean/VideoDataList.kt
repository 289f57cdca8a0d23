/*
 * Summarises a drama with all fields as nullable Strings, even totalSet and videoId.
 */
package com.zalrotia.hlvideo.bean

class VideoDataList {
    var totalSet: String? = null
    var videoBonus: String? = null
    var videoId: String? = null
    var videoImg: String? = null
    var videoSourceCode: String? = null
    var videoTitle: String? = null

}
