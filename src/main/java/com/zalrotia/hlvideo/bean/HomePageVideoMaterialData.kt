/*
 * Carries the home page video material as nullable strings, such as the poster, countdown, title
 * and jump link.
 */
package com.zalrotia.hlvideo.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so an instance can
 * travel inside a Bundle or Intent.
 */
@Parcelize
class HomePageVideoMaterialData(
    var materialType: String? = null,
    var materialTagName: String? = null,
    var secondShowAdType: String? = null,
    var introVideo: String? = null,
    var videoId: String? = null,
    var firstSplashAdSwitch: String? = null,
    /**
     * 图片
     */
    var posterUrl: String? = null,
    /**
     * 视频倒计时
     */
    var countdown: String? = null,
    /**
     * 文案
     */
    var videoTitle: String? = null,
    //点击跳转路径
    var linkUrl: String? = null
) : Parcelable
