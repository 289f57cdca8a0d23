package com.zalrotia.common.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.zalrotia.xadv4.bean.AdPreloadByActivity

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class StartUpBean(
    //是否显示广告
    var showAdFlag:Int?=1,
    var registerTime: Long = 0,

    var user: UserInfo? = null,

    var adPreloadDataList: List<AdPreloadByActivity>? = null,  //标准广告预加载

    var adOtherConfigData: String? = null,  //其它广告预加载的数据 通过解析获取预加载

    // 插屏开关（MyApplication 交给 InsertAdShowUtils.setEnableShow）
    var interOpenAll: Boolean? = null,
    var interOpenStartup: Boolean? = null,
    var interOpenIdleStartup: Boolean? = null,
    var interOpenWeak: Boolean? = null,
    var interOpenSrtrongInteraction: Boolean? = null,
    var appStartInsertTime: Int? = null,
    var interFetchStartup: Boolean? = null,
    var interFetchIdleStartup: Boolean? = null,
    var interFetchWeak: Boolean? = null,
    var interFetchStrong: Boolean? = null,
    var interFetchVideo: Boolean? = null,
    var theaterOpenId: String? = null
) : Parcelable
