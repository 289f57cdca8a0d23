package com.zalrotia.hlvideo.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class BuyUnlockDialog(
    var topContent: String? = null,//顶部文字

    var totalPrice: String? = null,//总价格

    var autoUnlockFlag: Int? = null,//自动解锁下一集，0关闭，1开启

    var moneyEnoughFlag: Int? = null,//0不足，1足够

    var descContent: String? = null,//底部说明

    var centerTitle: String? = null,

    var rechargeUrl: String? = null//去充值
) : Parcelable
