package com.zalrotia.common.ui.main

const val TAB_HOME = "home"
const val TAB_QUIZ = "quiz"
const val TAB_GROUPCHAT = "collageGroupChat"
const val TAB_TASK = "task"
const val TAB_MINE = "mine"
const val TAB_WEB = "web"

/**
 *  tab 名称
 */
const val TAB_NAME = "tabName"
/**
 * web url
 */
const val WEB_URL = "webUrl"

/**
 * 剧名详情
 */
const val TAB_DRAMA_INFO = "dramaInfo"

/**
 * 内容提示
 */
const val TAB_CONTENT_HINT = "contentHint"
/**
 * 短剧列表
 */
const val TAB_DRAMA_LIST = "dramaList"

/**
 * 内购
 */
const val TAB_VIP = "dramaVip"
/**
 * 复盘首页
 */
const val TAB_REVIEW_HOME = "reviewHome"

const val TAB_SHORT_VIDEO = "shortVideo"
/**
 * 口袋背单词首页
 */
const val TAB_VEST_DAY_WORD = "vestDayWord"
/**
 * 口袋背单词目录
 */
const val TAB_VEST_ANSWER_BOOK = "vestAnswerBook"
/**
 * 口袋背单词背诵列表
 */
const val TAB_VEST_ATLAS = "vestAtlas"
/**
 * 口袋背单词背备忘录列表
 */
const val TAB_VEST_MEMO = "vestMemo"
/**
 * 口袋背单词倒计时
 */
const val TAB_VEST_COUNTDOWN = "vestCountdown"
/**
 * 口袋背单词日记
 */
const val TAB_VEST_DIARY = "vestDiary"
/**
 * 口袋背单词转转盘
 */
const val TAB_VEST_TURN_TABLE = "vestTurnTable"
/**
 * 口袋背单词工具箱
 */
const val TAB_VEST_TOOLBOX = "vestToolbox"
/**
 * 口袋背单词海报
 */
const val TAB_VEST_POSTER = "vestPoster"
/**
 * 口袋背单词专注
 */
const val TAB_VEST_FOCUS = "vestFocus"

/**
 * 跳转APP
 *
 */
const val TAB_JUMP_APP = "jumpApp"
