package com.zalrotia.xadv4.bean

import java.io.Serializable

class AdPreloadByActivity : Serializable {
    var adPrimePreloadList: List<AdPreloadListByActivity>? = null  //预加载广告列表
    var curPlaceCode: String? = null    //当前页面场景编码（接口需要 如 用户注册成功开屏页）
    var curPlaceName: String? = null    //当前页面场景名称（接口需要 如 用户注册成功开屏页）
    var defaultLoadFlag: Int? = null    //是否默认加载
    var prePlaceCode: String? = null    //预备页面场景编码（接口需要 如 开屏页）
    var prePlaceName: String? = null    //预备页面场景名称（接口需要 如 开屏页）
    var preloadType: Int? = null    //预加载类型, 0:顶层处理预加载 1:不处理
}
