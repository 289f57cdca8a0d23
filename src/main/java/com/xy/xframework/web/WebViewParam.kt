/*
 * Holds mutable app, device and user values passed to web pages. Every field is nullable and
 * starts null, except isReleasePackage, which starts true.
 */
package com.xy.xframework.web

class WebViewParam {
    var appKey: String? = null // 唯一标识,iOS为bundleIdentifier
    var appPackage: String? = null // 应用包名（Android系统为包名,iOS系统为bundleId）
    var platform: String? = null // 手机平台(Android或IOS)
    var appVersion: String? = null // app版本号
    var userId: String? = null // 手机号or用户登录id
    var channel: String? = null // app的渠道
    var sysVersion: String? = null // 操作系统版本号
    var authorization: String? = null // 用户认证token
    var deviceId: String? = null // 设备号
    var appSecret: String? = null // 密钥
    var model: String? = null // 机型
    var brand: String? = null // 品牌
    var uaToken: String? = null // UA token
    var statusBarHeight : Int? = null // 状态栏高度
    var clientCurrentPage : String? = null // 当前页
    /**
     * This field is nullable, so null can still be assigned in addition to true and false.
     */
    var isReleasePackage : Boolean? = true // 是否是线上包，是：true；否：false
    var clientChannel :String? = null // 客户渠道

    /**
     * Prints appKey through appSecret plus statusBarHeight. userId, model, brand, uaToken,
     * clientCurrentPage, isReleasePackage and clientChannel are left out.
     */
    override fun toString(): String {
        return "appKey = $appKey , appPackage = $appPackage , platform = $platform , " +
                "appVersion = $appVersion , channel = $channel , sysVersion = $sysVersion , authorization = $authorization ," +
                " deviceId = $deviceId ，appSecret = $appSecret${"statusBarHeight = $statusBarHeight "}"
    }
}
