/*
 * Fallback ad scenes, one for each ad format, each pairing scenario, page and action codes with a
 * display name.
 */
package com.zalrotia.xadv4.bean

/**
 * 安全网信息
 */
enum class AdSceneEnum(var scenarioCode: String, var scenarioPageCode: String, var scenarioActionCode: String, var adName: String) {
    /**
     * Every entry shares the scenario code "BottomUp".
     */
    DefaultReward("BottomUp","Reward","AdReward","兜底-激励视频"),
    DefaultSplash("BottomUp","Splash","AdSplash","兜底-开屏"),
    DefaultInsert("BottomUp","Insert","AdInsert","兜底-插屏"),
    DefaultFeed("BottomUp","Feed","AdFeed","兜底-信息流"),
    DefaultBanner("BottomUp","Banner","AdBanner","兜底-横幅广告")
}
