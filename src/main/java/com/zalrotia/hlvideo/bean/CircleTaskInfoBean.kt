/*
 * Serializable holder for reward texts and loop-playback counters. Every field starts as null, so
 * each reader must handle missing values. Amounts are kept as display strings, not numbers, so
 * they need parsing before any arithmetic.
 */
package com.zalrotia.hlvideo.bean

import java.io.Serializable

/**
 *    介绍: 短剧视频全局实体
 */
class CircleTaskInfoBean : Serializable {
    var dialogMaxRewardAmount: String? = null// 过程排行榜首位领取文案

    var dialogRewardMsg: String? = null// 弹窗奖励金额文案

    var maxRewardAmount: String? = null// 当前过程排行榜首位领取

    var cashTotal: String? = null// 钻石转化现金-可以领取金额

    var diamondWithdrawalMsg: String? = null// 钻石转化现金-可以领取的文案提示

    var withdrawalTargetAmount: String? = null// 钻石转化现金-当日结算最低领取文案

    var circleAutoMaxNum: Int? = null// 循环播放次数

    var circleAutoSecondNum: Int? = null// 循环播放秒数

    var circleAutoShowAdSecond: Int? = null// 循环播放秒数，记录vip倍数，0-无vip，1-vip2倍快进

    var circleCompleteNum: Int? = null// 完播i播放时间

    var circleMarkMsg: String? = null// 循环多次后，展示激励广告的弹窗文案

    var circleMaxNum: Int? = null// 循环多次后，展示激励广告的弹窗时机，播放时间

    var circleSecondNum: Int? = null// 影视播放循环多少次后联网，验证是否能够弹窗

}
