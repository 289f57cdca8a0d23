package com.xy.vest.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class MemberUnlockDialog(
    var bgImg: String? = null,

    //按钮图片
    var buttonImage: String? = null,

    //跳转链接
    var jumpUrl: String? = null,

    //提示词
    var tipContent: String? = null
) : Parcelable
