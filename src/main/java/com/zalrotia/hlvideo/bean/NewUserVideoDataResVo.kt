/*
 * Holds the list of dramas used to guide a new user into watching.
 */
package com.zalrotia.hlvideo.bean

class NewUserVideoDataResVo {
    /**
     * 新用户看剧引导剧集
     */
    var videoDataList: List<VideoDataList>? = null
}
