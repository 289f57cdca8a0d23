/*
 * A mutable holder for one dynamic menu entry. Most fields are nullable and start as null. Four
 * Int flags are non-null and start at 0: btnType, cashPayType, flyFlag and withdrawalIconFlag.
 */
package com.zalrotia.common.bean

/**
 * 动态菜单数据bean
 */
class DynamicDataBean {
    /**
     * Nullable but set to 0 at first, so callers must still handle null if null is assigned later.
     */
    var dynamicCode: Int? = 0 //（递增整数）
    var linkUrl: String? = null //跳转链接
    var flushType: String? = null //向前端发出的指令（指令名）
    var title: String? = null //标题
    var content: String? = null //主内容
    var specialText: String? = null //主内容
    var quantity: String? = null //签到天数 日期
    var totalQuantity: String? = null //总天数
    var coinAmount: String? = null //金币/幸运值
    var redPackQuantity: String? = null //红包天数
    var redPackAmount: String? = null //红包额度
    var totalRedPackQuantity: String? = null //总红包天数
    var totalRedPackAmount: String? = null //总红包额度
    /**
     * Non-null Int, so an unset button style reads as 0 rather than null.
     */
    var btnType: Int = 0 //按钮点击样式：样式一（直接调用接口领取）、样式二（需要看视频再领）、样式三（跳转出去后再领）
    var closeLinkUrl: String? = null
    var buttonName: String? = null
    var orderNo: String? = null
    var authInfo: String? = null
    var cashPayType: Int = 0
    var cashQuantity: String? = null
    var flyFlag: Int = 0
    var cashTotal: String? = null
    var withdrawalNeedAmount: String? = null
    var withdrawalTargetAmount: String? = null
    var withdrawalStatus: String? = null
    var bonusType: String? = null
    var withdrawalIconFlag: Int = 0
}
