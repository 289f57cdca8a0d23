package com.xy.vest.bean

/** 提词器的一条提词: 标题和内容 */
class VestTeleprompterListBean {
    var hintTitle: String? = null
    var hintContent: String? = null
}
