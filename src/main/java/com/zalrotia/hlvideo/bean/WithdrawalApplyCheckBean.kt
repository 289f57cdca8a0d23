package com.zalrotia.hlvideo.bean

/**
 * 提现校验
 * {"checkPassSuccess":false,"indexName":"广告激励提现","ruleType":"0","targetVal":"15","ruleCheckType":"false","nowVal":false,"tipContent":"提现校验","showAdFlag":0}
 */
class WithdrawalApplyCheckBean {

    /**
     * 是否满足校验条件 true 校验条件满足（需跳转领取页面） false 校验条件不满足（本页面），
     * false: 显示topTitle、diffVal、content内容;
     * ruleType 3，30，31，4状态，true可跳转看视频和锁屏奖励（页面隐藏），5，6状态，跳转互动任务，其他都隐藏互动任务
     */
    var checkPassSuccess: Boolean? = null

    /**
     * 目前无用
     */
    var indexName: String? = null

    /**
     * 进度 0：广告 1：提现 2：观看 3：领取红包 30看视频  31锁屏 4： 5：任务 6：推荐短剧 99：秘书福利
     */
    var ruleType: String? = null

    /**
     * 目标值
     */
    var targetVal: String? = null

    /**
     * ruleCheckType is a String, and the sample above carries "false", so compare it as text, not
     * as a Boolean.
     */
    var ruleCheckType: String? = null

    /**
     * 目前值
     */
    var nowVal: String? = null

    /**
     * 无用
     */
    var tipContent: String? = null

    /**
     * Unlike the other fields, which start null, showAdFlag starts at 0 (hidden).
     */
    var showAdFlag: Int? = 0//0 不显示 1 显示

    //原弹框内容
    var content: String? = null
    var buttonLinkUrl: String? = null
    var buttonContent: String? = null

    var topTitle: String? = null//顶部标题
    var diffVal: String? = null //广告收益 插入后台系统
    var mimVal: String? = null //广告收益 插入后台系统
}
