/*
 * Holds string codes that identify pages, grouped by the comments into main tabs, short-drama
 * pages and "vest" pages. The object holds only constants.
 */
package com.zalrotia.common.constant

/**
 * Values are compared as plain strings, so each must be unique. DRAMA_LIST_PAGE and
 * DRAMA_LIST_PAGE_V2 share a description but have distinct values.
 */
object PageCode {
    //首页tab页的打点
    const val TASK_PAGE = "taskPage"
    /**
     * The name MINE_PAGE differs from its value "myCenterPage", and only the value reaches
     * consumers.
     */
    const val MINE_PAGE = "myCenterPage"

    //短视频页面
    const val SHORT_VIDEO_PAGE = "shortVideoPage"

    //拼团群聊页面
    const val CHAT_PAGE = "collageGroupChatPage"

    //登录页面
    const val LOGIN_PAGE = "loginPage"

    //开屏页面
    const val SPLASH_PAGE = "splashPage"

    //提现页面
    const val WITHDRAWAL_PAGE = "withdrawalPage"

    //答题页面
    const val QUIZ_PAGE = "quizPage"

    //搜索页面
    const val SEARCH_PAGE = "searchPage"

    /**
     * 短剧详情
     */
    const val DRAMA_DETAIL_PAGE = "videoDetailsPage"

    /**
     * 短剧首页
     */
    const val DRAMA_HOME_PAGE = "dramaHomePage"

    /**
     * 短剧列表
     */
    const val DRAMA_LIST_PAGE = "dramaListPage"

    /**
     * 短剧列表
     */
    const val DRAMA_LIST_PAGE_V2 = "dramaListPageV2"

    /**
     * 短剧会员
     */
    const val DRAMA_VIP_PAGE = "dramaVipPage"

    /**
     * 假短剧详情
     */
    const val FAKE_DRAMA_DETAIL_PAGE = "fakeVideoDetailsPage"

    /**
     * 设置页面
     */
    const val SETTING_PAGE = "settingPage"

    //马甲包文章页面
    const val VEST_ARTICLE_PAGE= "vestArticlePage"
    //马甲包文章详情
    const val VEST_ARTICLE_DETAIL_PAGE = "vestArticleDetailPage"
    //图集详情
    const val VEST_ATLAS_INFO_PAGE = "vestAtlasInfoPage"
    //内容提示页面
    const val VEST_CONTENT_HINT_PAGE = "vestContentHintPage"
    //马甲包倒计时页面
    const val VEST_COUNTDOWN_PAGE = "vestCountdownPage"
    //马甲包今日一言
    const val VEST_DAY_WORD_PAGE = "vestDayWordPage"
    //日记
    const val VEST_DIARY_PAGE = "vestDiaryPage"
    /**
     * These five constants have no description, so only their value strings tell them apart.
     */
    const val VEST_DRAMA_HOME_PAGE = "vestDramaHomePage"
    const val VEST_FOCUS_PAGE = "vestFocusPage"
    const val VEST_JUMP_APP_PAGE = "vestJumpAppPage"
    const val VEST_MEMO_PAGE = "vestMemoPage"
    const val VEST_MINE_PAGE = "vestMinePage"
}
