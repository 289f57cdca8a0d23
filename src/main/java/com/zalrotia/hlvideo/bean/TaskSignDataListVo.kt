package com.zalrotia.hlvideo.bean

class TaskSignDataListVo {
    var dayCode: Int? = null
    var id: Int? = null
    //旧版签到 每天奖励短剧豆累加
    var oldRewardQuantityAccrual: Float? = null
    //旧版签到 现金累加
    var oldRewardShowAccrual: Float? = null
    /**
     * Amounts are Float, so summed values can carry rounding error; ten additions of 0.1 give
     * about 1.0000001.
     */
    var rewardAmount: Float? = null
    var rewardGiveCount: Int? = null
    var rewardImg: String? = null
    //旧版签到 xx现金
    var rewardName: String? = null
    //旧版签到 奖励数量
    var rewardQuantity: Float? = null
    var rewardType: Int? = null
    //旧版签到 0是今天 1是已签到 -1是未签到
    var signFlag: Int? = null
    //0是今天 1是今天已签 2 已签 0-依次向后
    var todaySignFlag: Int? = null
}
