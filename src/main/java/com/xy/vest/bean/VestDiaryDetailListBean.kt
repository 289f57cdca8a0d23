package com.xy.vest.bean

/** 一篇日记: 内容、心情(mood1..5)、天气(weather1..5)、日期、星期、时间、置顶("1")和标识 */
class VestDiaryDetailListBean {
    var dairyId: String? = null
    var dairyContent: String? = null
    var mood: String? = null
    var weather: String? = null
    var yearDay: String? = null
    var weekDay: String? = null
    var editTime: String? = null
    var topFlag: String? = null
    var createTime: Long? = null
}
