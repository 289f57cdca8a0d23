package com.zalrotia.common.ext

/**
 * Senders and observers meet only through these names. Renaming a constant silently disconnects
 * any code still using the old name.
 */
enum class LiveEventBusKey {
    LOGIN_SUCCESS, //用户登录成功
    USER_INFO,//用户信息
    TRAFFIC_NORMAL,  // 流量检测
    USER_ACCOUNT_DELETED, //用户注销
    SCROLL_TO_DRAMA_LIST_TAB, //切换追剧tab
    CLOSE_PAUSED_RAMA_PLAY_DIALOG, //关闭剧集播放弹窗
    UPDATE_HISTORY_LIST, //更新历史观看列表
    SHOW_LAST_RED_PACK_FINGER, // 显示红包手势指引
    REFRESH_RED_MESSAGE, // 刷新红包数据
    RESET_CIRCLE_ANIMATION_TASK, // 重置循环任务动画
    HIS_ITEM_CHECK_CHANGE, // 历史观看 item 选择状态改变
    UNKNOW,
    REFRESH_HINT_LIST,
    REFRESH_COUNTDOWN_LIST,
    REFRESH_DIARY_LIST,
    REFRESH_DIARY_DETAIL_LIST,
    REFRESH_DRAMA_DETAIL,
    START_PLAY_DRAMA,
    DRAMA_SCALE_ANIM,
    WAIT_DIALOG_END,
    NEW_USER_LINK_FINISH_SPLASH,
    SECOND_SPLASH_SHOW_EVENT,
    APP_INIT_AD, // 广告初始化
    APP_INIT_TAB, // tab初始化
    APP_INIT_GLOBAL, //全局初始化
    APP_INIT_TRACK_IN, // 埋点初始化完成后
    APP_INIT_DEVICE //获取设备信息
}
