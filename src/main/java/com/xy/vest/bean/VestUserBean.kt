package com.xy.vest.bean

/** 用户信息(宿主 userInfo 的 JSON): id、昵称、消息推送和推荐活动开关(0 关闭, 1 开启) */
class VestUserBean {
    var id: String? = null
    var userName: String? = null
    var messageNotifyFlag: Int? = null
    var recommendFlag: Int? = null
}
