package com.zalrotia.common.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.zalrotia.xadv4.bean.AdPreloadByActivity

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class StartUpBean : Parcelable {
    //是否显示广告
    var showAdFlag:Int?=1
    var registerTime: Long = 0

    var user: UserInfo? = null

    var adPreloadDataList: List<AdPreloadByActivity>? = null  //标准广告预加载

    var adOtherConfigData: String? = null  //其它广告预加载的数据 通过解析获取预加载
}
