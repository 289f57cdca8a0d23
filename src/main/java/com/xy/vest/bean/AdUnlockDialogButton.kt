package com.xy.vest.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * describe：广告解锁弹窗按钮
 */
@Parcelize
class AdUnlockDialogButton(
    var chooseFlag: Int? = null,

    var endSeconds: Long? = null,

    var jumpUrl: String? = null,

    var name: String? = null,

    //1-开通会员(，加广告解锁)
    //2-广告解锁
    //-1: 关闭
    var type: Int? = null
) : Parcelable
