package com.zalrotia.common.constant

/**
 * 事件总线 key
 */
object EventString {
    /**
     * 登录退出
     */
    const val LOGIN_EXIT = "loginExit"

    /**
     * 登录成功
     */
    const val LOGIN_SUCCESS = "loginSuccess"

    /**
     * 切换底部tab
     */
    const val MAIN_TAB_CHANGE = "mainTabChange"

    /**
     * 切换第二层tab
     */
    const val SECOND_TAB_CHANGE = "secondTabChange"

    /**
     * 微信回调code
     */
    const val WECHAT_CODE = "wechatCode"

    /**
     * 是否加载tab页面
     */
    const val SHOW_MAIN_TAB = "isShowMainTab"

    /**
     * 刷新用户信息
     */
    const val USER_INFO = "userInfo"

    /**
     * 刷新任务的广播
     */
    const val REFRESH_WEB_TASK_TAB = "refreshWebTaskTab"

    /**
     *微信拉起支付成功回调 ， 刷新h5 页面
     */
    const val PAY_SUCCESS_BY_WEB = "paySuccessByWeb"

    /**
     * 初始化短剧SDK完成
     */
    const val DRAMA_SDK_INIT = "DramaSDKInit"

    /**
     * 初始化短剧SDK完成
     */
    const val DRAMA_DP_SDK_INIT = "DramaDPSDKInit"

    /**
     * 短剧列表滚动
     */
    const val DRAMA_LIST_SCROLL = "DramaListScroll"

    /**
     * 短剧首页滚动
     */
    const val DRAMA_HOME_SCROLL = "DramaHomeScroll"

    /**
     * 展示插屏广告
     */
    const val SHOW_INSERT_AD = "show_insert_ad"
}
