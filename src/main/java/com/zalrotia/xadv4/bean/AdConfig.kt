/*
 * Holds the ad module's settings as mutable fields with defaults. By default ads are fetched, none
 * are shown after a background switch, and splash requests time out after 10000 ms.
 */
package com.zalrotia.xadv4.bean

class AdConfig {
    // 网络配置文件
    var localStrategyPath: String? = null
    // 广告位id
    var appAdId: String? = null
    // 关闭所有广告获取
    var noShowAllAd: Boolean = false
    // app后台切换是否展示广告
    var canBackgroundShow: Boolean = false
    // 开屏请求过期时间毫秒
    var splashLoadTimeOut: Int = 10000
    var splashDefaultAdnAdId: String? = null
    // 开屏根据策略配置广告
    var flowGroup: Map<String, String>? = null
    //穿山甲广告生命周期：用户id
    var userId: String? = null
    var userIdCallback: (() -> String)? = null
    //预加载信息流广告尺寸
    var preLoadFeedAdWidth: Int? = null
    var isUploadTopOnAdInfo: Boolean = false
}
