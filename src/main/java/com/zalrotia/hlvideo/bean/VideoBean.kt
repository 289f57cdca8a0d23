package com.zalrotia.hlvideo.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
open class VideoBean : Parcelable {
    var videoUrl: String? = null
    var coverImgUrl: String? = null
}
