package com.zalrotia.common.ad

/**
 * 广告位 key
 */
enum class AdKey(var ID: String, var key: String, var desc: String) {
    //短剧解锁
    DRAMA_UNLOCK("101", "dramaUnlock", "短剧解锁"),

    //领金币
    GET_GOLD_COIN("102", "getGoldCoin", "领金币"),

    //提现
    WITHDRAWAL("103", "Withdrawal", "提现"),

    //领任务奖励
    TASK_REWARDS("104", "TaskRewards", "领任务奖励"),

    //看剧-转圈红包领取-激励视频
    CIRCLE_ADVERT("105", "circleAdvert", "看剧-转圈红包领取-激励视频"),

    //短视频-转圈红包领取-激励视频
    CIRCLE_SHORT_ADVERT("122", "circleAdvert2", "短视频-转圈红包领取-激励视频"),

    //签到
    SIGN_IN("106", "signIn", "签到"),

    //短剧包解锁
    DRAMA_PACK_UNLOCK("107", "dramaPackUnlock", "短剧包解锁"),

}
