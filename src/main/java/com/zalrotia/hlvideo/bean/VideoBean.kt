/*
 * Carries a video URL and cover image URL as a Parcelable.
 */
package com.zalrotia.hlvideo.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
open class VideoBean(
    var videoUrl: String? = null,
    var coverImgUrl: String? = null
) : Parcelable
