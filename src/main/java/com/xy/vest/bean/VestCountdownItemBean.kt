package com.xy.vest.bean

/** 倒计时: 标题、目标日(日期 星期)、日期、星期、置顶("1")、标识和创建时间 */
class VestCountdownItemBean {
    var title: String? = null
    var targetDay: String? = null
    var data: String? = null
    var weekDay: String? = null
    var topFlag: String? = null
    var dataId: String? = null
    var createTime: Long? = null
}
