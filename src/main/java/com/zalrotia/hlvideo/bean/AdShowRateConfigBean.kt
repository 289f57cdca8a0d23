/*
 * Plain holder of nullable Int ad display settings, grouped by the existing comments; every field
 * starts null, so each reader must handle missing values.
 */
package com.zalrotia.hlvideo.bean

class AdShowRateConfigBean {

    // 插屏广告显示
    var showDoubleInsertAdDate: Int? = null

    // 广告展示类型
    var showAdType : Int? = null

    // 首页插屏广告显示规则
    var backHomeShowInsertAdDate: Int? = null
    var backHomeDoubleInsertAdRate: Int? = null
    var backHomeThreeInsertAdRate: Int? = null

    // 漫画统一广告显示规则
    var hotSketchShowInsertAdDate: Int? = null
    var sketchRecommendDoubleAdType: Int? = null
    var sketchRecommendShowAdType: Int? = null
    var spiritAdFormOrShowAdRate: Int? = null

}
