/*
 * Non-Parcelable holder for a drama's id, source code, title, episode total, image and type.
 */
package com.xy.vest.bean

class DramaUploadBean {

    var videoId: String? = null
    //剧本大小集code
    var videoSourceCode: String? = null

    //视频标题
    var videoTitle: String? = null
    //所有集数
    var videoTotal: Int? = null

    var videoImg: String? = null

    var videoType: String? = null




}
