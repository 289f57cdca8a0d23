package com.zalrotia.hlvideo.bean

/**
 * countdown is an Int here but a String in HomePageVideoMaterialData.
 */
class NewUserGiftResVo {
    /**
     * 显示新人礼包对话框标记 0 不显示 1显示开启对话框  2显示领取对话框
     */
    var showNewGiftBagFlag: Int? = null

    /**
     * 展示问答结果页flag  0 不展示  1展示
     */
    var showResultRewardFlag: Int? = null
    /**
     * 展示问答通过页倒计时秒数
     */
    var countdown: Int? = null
    /**
     * 展示问答通过页-达到要求点击是否需要展示激励插屏 0非强制 1强制
     */
    var firstSplashAdSwitch: String? = null
    /**
     * 拼接广告接口查找AdvertCode
     */
    var secondShowAdType: String? = null

    /**
     * 奖励数量
     */
    var rewardQuantity: Float? = null
}
