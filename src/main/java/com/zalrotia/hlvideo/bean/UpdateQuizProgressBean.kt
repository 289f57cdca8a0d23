package com.zalrotia.hlvideo.bean

/**
 * Every field defaults to null, so an unset value stays distinct from 0.
 */
class UpdateQuizProgressBean {
    var cashHitFlag: Int ? = null //        0 继续答题  1无资格 2 满足提现
     var redPacketHitFlag: Int? = null //   1 掉入0
    var cashLevel: Int? = null //         提现金额档位
    var cashProgress: Int? = null //      进度
    var lotteryUrl: String? = null //               掉入奖池地址

}
