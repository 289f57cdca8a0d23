package com.zalrotia.hlvideo.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class AdUnlockDialog(
    var title: String? = null,

    var dialogType: String? = null,//升级会员，注册账号

    var content: String? = null,

    var unlockButtonItemVoList: MutableList<AdUnlockDialogButton>? = null,

    var memberJumpUrl: String? = null,//会员开通页

    var memberJumpFlag: String? = null//会员开通页
) : Parcelable
