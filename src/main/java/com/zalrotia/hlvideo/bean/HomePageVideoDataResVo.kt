/*
 * Wraps one nullable VideoDataList for the home page video data.
 */
package com.zalrotia.hlvideo.bean

class HomePageVideoDataResVo {
    var videoDataVo: VideoDataList? = null
}
