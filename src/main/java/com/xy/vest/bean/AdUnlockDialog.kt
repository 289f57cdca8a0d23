package com.xy.vest.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 广告解锁弹窗
 */
@Parcelize
class AdUnlockDialog(
    var title: String? = null,

    var content: String? = null,

    var memberJumpUrl: String? = null,

    var memberJumpFlag: String? = null,

    //1-会员（加广告解锁）
    //2-解锁
    var dialogType: String? = null,

    var unlockButtonItemVoList: List<AdUnlockDialogButton>? = null
) : Parcelable
