/*
 * Gathers route path strings for the module's screens and a helper that opens a path. Navigation
 * is handed to the XThemeManger proxy's navigationRouter; when the proxy is null the call does
 * nothing, so no screen opens and no error is raised.
 */
package com.xy.vest.manager

import com.cyvozo.manager.XThemeManger

/**
 * @Description 路由管理类
 */
object VestRouterManager {

    /**
     * 提词器页面
     */
    const val ROUTER_TELEPROMPTER = "/vest/TeleprompterActivity"

    /**
     * 评审文章详情页面
     */
    const val ROUTER_ARTICLE_DETAIL = "/vest/ReviewArticleDetailActivity"

    /**
     * 答案之书界面
     */
    const val ROUTER_ANSWER_BOOK = "/vest/VestAnswerBookActivity"


    /**
     * 工具箱详情
     */
    const val ROUTER_TOOLBOX_DETAIL_PAGE = "/vest/VestToolboxDetailActivity"

    /**
     * 设置界面
     */
    const val ROUTER_SETTING = "/app/SettingActivity"

    /**
     * 答案之书-答案返回
     */
    const val ROUTER_ANSWER_BOOK_MANUAL = "/vest/VestAnswerBookManualActivity"

    /**
     * 电子海报列表页
     */
    const val ROUTER_POSTER_LIST = "/vest/VestPosterListActivity"

    /**
     * 提示文字展示界面
     */
    const val ROUTER_HINT_SHOW = "/vest/ShowHintContentActivity"

    /**
     * 短剧详情
     */
    const val ROUTER_DRAMA_DETAIL_PAGE = "/vest/DramaDetailPageActivity"

    /**
     * 备忘录详情
     */
    const val ROUTER_VEST_MEMO_DETAIL = "/vest/VestMemoDetailActivity"

    /**
     * 日记创建界面
     */
    const val ROUTER_VEST_DIARY_CREATE = "/vest/VestCreateDiaryActivity"

    /**
     * 添加日记
     */
    const val ROUTER_VEST_DIARY_ADD = "/vest/VestDiaryAddActivity"

    /**
     * 日记详情
     */
    const val ROUTER_VEST_DIARY_DETAIL = "/vest/VestDiaryDetailActivity"

    /**
     * 倒数日编辑
     */
    const val ROUTER_VEST_COUNTDOWN_EDIT = "/vest/VestCountdownEditActivity"

    /**
     * 倒数日详情
     */
    const val ROUTER_VEST_COUNTDOWN_DETAIL = "/vest/VestCountdownDetailActivity"

    /**
     * 专注列表
     */
    const val ROUTER_VEST_FOCUS_LIST = "/vest/VestFocusListActivity"

    /**
     * 专注开始
     */
    const val ROUTER_VEST_START_FOCUS = "/vest/VestFocusStartActivity"

    /**
     * Member extension: callers write path.navigation() with VestRouterManager in scope as
     * receiver, as in ROUTER_SETTING.navigation().
     */
    fun String.navigation() {
        XThemeManger.mProxy?.navigationRouter(
            this
        )
    }

    /**
     * The extension and this function would both compile to navigation(String) on the JVM; the
     * distinct name avoids that clash and gives Java callers navigationPath.
     */
    @JvmName("navigationPath")
    fun navigation(path: String) = path.navigation()
}
