package com.zalrotia.common.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class AppUpdateBean(
    var upgradeFileUrl: String? = null,//升级包apk url
    var popupFrequency: Int? = null,//提醒频率
    var totalPopupNums: Int? = null,//弹窗次数
    var upgradeTitle: String? = null,//升级标题
    var upgradeContent: String? = null,//升级内容
    var upgradeMode: Int? = null,//升级方式
    var upgradePopupFlag: Int? = null,//弹出更新弹框标识
    var userPageUpgradeTipsFlag: Int? = null,//个人中心页升级提示弹框标识
    var id: Int? = null//版本id
) : Parcelable
