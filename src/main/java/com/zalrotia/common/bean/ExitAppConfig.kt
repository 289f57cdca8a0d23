package com.zalrotia.common.bean

//退出控制配置
class ExitAppConfig {
    /**
     * All three start null, so "not set" stays distinct from zero.
     */
    var dailyLimit: Int? = null //每日开屏广告展示次数
    var exitSecond: Int? = null //退出时间间隔
    var wakeUpAndSplashAdRate: Int? = null  //开屏广告显示概率
}
