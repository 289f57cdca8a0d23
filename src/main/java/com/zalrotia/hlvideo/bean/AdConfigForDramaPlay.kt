package com.zalrotia.hlvideo.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class AdConfigForDramaPlay(
    var firstInsertSecond: Int? = 0,//首次播放激励视频的秒数

    var limitInsertSecond: Int? = 0,//插入隔间

    var playSecond: Int? = 0
) : Parcelable
