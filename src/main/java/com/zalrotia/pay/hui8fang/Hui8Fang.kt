package com.zalrotia.pay.hui8fang

/**
 * 惠8方授权参数: 以微信小程序完成授权 (WeChatPay.hui8FangAuth 拉起)
 */
class Hui8Fang {
    /** 微信开放平台 appId */
    var appId: String? = null

    /** 小程序原始id */
    var gh_id: String? = null

    /** 小程序页面路径 */
    var path: String? = null

    /** 页面参数 */
    var query: String? = null
}
