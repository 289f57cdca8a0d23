/*
 * Lists the event channel keys; get() uses each constant's name as its LiveEventBus channel.
 */
package com.xy.vest.base

enum class LiveEventBusKey {
    REFRESH_HINT_LIST,

    //刷新记事本列表
    REFRESH_DIARY_LIST,

    //刷新记事本明细列表
    REFRESH_DIARY_DETAIL_LIST,

    REFRESH_COUNTDOWN_LIST,

    TRAFFIC_NORMAL,

    CLOSE_PAUSED_RAMA_PLAY_DIALOG,

    SCROLL_TO_DRAMA_LIST_TAB
}
