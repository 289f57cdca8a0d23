package com.xy.vest.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * describe：购买解锁弹窗
 */
@Parcelize
class BuyUnlockDialog(
    var autoUnlockFlag: Int? = null,

    var centerTitle: String? = null,

    var descContent: String? = null,

    var moneyEnoughFlag: Int? = null,

    var rechargeUrl: String? = null,

    var topContent: String? = null,

    var totalPrice: String? = null
) : Parcelable
