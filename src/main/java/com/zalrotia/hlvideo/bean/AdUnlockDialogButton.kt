package com.zalrotia.hlvideo.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class AdUnlockDialogButton(
    var name: String? = null,

    var chooseFlag: Int? = null,//0未选中，1选中

    var endSeconds: Long? = null,//这个时间结束才能点击

    var type: Int? = null,//1-2-3-4

    var jumpUrl: String? = null
) : Parcelable
