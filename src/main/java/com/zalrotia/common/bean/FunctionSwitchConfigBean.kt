package com.zalrotia.common.bean

/**
 * 功能sp开关总控制
 */
class FunctionSwitchConfigBean {
    /**
     * Every switch here uses 0 for off and 1 for on, and the switches up to this point start as
     * null when unset.
     */
    var member_entrance_home_page_switch: Int? = null //"首页会员入口展示开关 0-关闭 1-开启"
    var member_entrance_center_page_switch: Int? = null //"个人中心会员入口展示开关 0-关闭 1-开启"
    var recharge_entrance_center_page_switch: Int? = null //"个人中心充值入口展示开关 0-关闭 1-开启"
    var sign_dialog_show_switch: Int? = null //"签到弹窗开关 0-关闭 1-开启"
    var play_guide_show_switch: Int? = null  //"玩机指导弹窗开关 0-关闭 1-开启"
    var loginBindPhonePassButton: Int? = null  //"进入主页的授权收信息跳过按钮开关 0-关闭（默认） 1-开启"
    var loginBindPhonePageSwitch: Int? = null  //"进入主页的授权是否显示开关 0-关闭（默认） 1-开启"
    var money_label_show_switch: Int? = null //金额展示功能总开关
    var coin_module_examine_switch: Int? = null //"审核状态下，一级入口（金币等显示模块）是否屏蔽展示 0-关闭（默认） 1-开启"
    var appExamineNotificationBar: Int? = null   //"其他，审核状态，是否屏蔽任务中心顶部的红包提示栏 0-关闭（默认） 1-开启"
    var circle_show_switch: Int? = null  //"其他，新增一级入口，debug活动 0-关闭（默认） 1-开启"
    var package_unlock_button_switch: Int? = null  //"解锁按钮展示开关 0-关闭（默认） 1-开启"
    var nearbyPositioningDialogLoginOpen: Int? = null  //"是否开启登录成功后的附近定位弹窗 0-关闭（默认） 1-开启"
    /**
     * From here on the switches start with a value rather than null. Those defaulting to 1 are on
     * until changed, and the ones defaulting to 0 are off.
     */
    var enable_first_pre_load_ad_switch: Int? = 1  //"进入主页首次开屏广告是否走预加载"
    var examine_insert_ad_switch: Int? = 1  //"开屏后延迟进行 插屏广告展示开关 0-关闭"
    var app_uninstall_component_switch: Int? = 0  //"app卸载组件收集开关 0-关闭"
    var notice_push_switch: Int? = 0  //"消息推送开关 0-关闭"
    var lock_screen_component_switch: Int? = 0  //"锁屏插件组件收集开关 0-关闭"
    var splash_jump_quickapp_switch: Int? = 1  //"开屏广告跳转小程序开关"
}
