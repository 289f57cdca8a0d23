package com.zalrotia.hlvideo.bean

class UserVideoPremiumPackList {
    var id: Int? = null
    var packName: String? = null
    var remark: String? = null                 //描述
    var status: Int? = null                    //0启用 1禁用
    var taskNum: Int? = null                   //最大任务数
    var unlockFlag: Int? = null                //当前任务解锁标记(adUnlockButtonFlag =1 才有值),0:领取，1，已领取解锁，2未领取解锁   adUnlockButtonFlag广告解锁按钮显示标记
    var packUnlockType: Int? = null            //0：广告解锁，1：任务解锁
    var adUnlockButtonFlag: Int? = null        //  广告解锁按钮显示标记 1 :show ,0:hide
    var userCompletedTaskNum: Int? = null      //用户完成任务数
    var videoDataIds: String? = null           // 短剧Id逗号分隔  "25,34"
    var videoList: MutableList<VideoData> ? = null        //盒子里短剧列表
    /**
     * Unlike the nullable fields above, uiStyle and style start set, so a pack with no style
     * values still carries the first layout style and style 1.
     */
    var uiStyle: UILayoutStyle? = UILayoutStyle.UI_STYLE_FIRST
    var style: Int? = 1 // tempui1 tempui2
}
