/*
 * Bundles the responses a new user dialog draws on: video material, sign-in, new user gift and two
 * sets of video data, each of them nullable.
 */
package com.zalrotia.hlvideo.bean

class NewUserDialogBean {
    /**
     * 首页视频素材数据
     */
    var materialDataVo: HomePageVideoMaterialData? = null

    /**
     * 签到信息
     */
    var homeSignDataResVo: HomeSignDataResVo? = null

    /**
     * 首页新用户礼包信息
     */
    var newUserGiftResVo: NewUserGiftResVo? = null

    var homePageVideoDataResVo: HomePageVideoDataResVo? = null
    var newUserVideoDataResVo: NewUserVideoDataResVo? = null
}
