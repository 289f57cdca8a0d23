/*
 * Lists ad placements, each constant bundling a scenario code, a page code, an action code and a
 * display name. The codes form a three-level key: the scenario code groups entries, the page code
 * narrows them to a screen or popup, and the action code names the step within it. The properties
 * are var, so reassigning one at runtime changes that constant for every caller, because each enum
 * constant is a single shared instance. Code triples are not unique, so matching by codes alone
 * can fit several constants.
 */
package com.zalrotia.common.bean

enum class AdScene(
    var scenarioCode: String,
    var scenarioPageCode: String,
    var scenarioActionCode: String,
    var adName: String

) {

    /**
     * Splash_1 and Splash_2 differ only in the action suffix; their names mark them as the single
     * and double splash variants.
     */
    NewUser0("NewUser", "PageStart", "Splash_1", "新用户链路-单开屏"),
    NewUser1("NewUser", "PageStart", "Splash_2", "新用户链路-双开屏"),
    /**
     * ClickSplash_1 recurs under PopRecommendPlayletNew in NewUser7, so an action code identifies
     * an entry only together with its page and scenario codes.
     */
    NewUser2("NewUser", "PopRedNew", "ClickSplash_1", "新用户链路-新人红包配置广告-开屏"),
    NewUser3("NewUser", "PopRedNew", "ClickReward_2", "新用户链路-新人红包固定广告位-激励视频"),
    NewUser4("NewUser", "PopRedNew", "ClickSplash_2", "新用户链路-新人红包固定广告位-开屏"),
    NewUser5("NewUser", "PopRedNew", "ClickInsert_2", "新用户链路-新人红包固定广告位-插屏"),
    NewUser6("NewUser", "PopRecommendPlayletNew", "ClickReward_1", "新用户链路-新用户短剧推荐-激励视频"),
    NewUser7("NewUser", "PopRecommendPlayletNew", "ClickSplash_1", "新用户链路-新用户短剧推荐-开屏"),
    NewUser8("NewUser", "PopRecommendPlayletNew", "ClickInsert_1", "新用户链路-新用户短剧推荐-插屏"),
    /**
     * NewUser9 and NewUser10 share the page code of NewUser6 to NewUser8; only the _2 suffix on
     * their action codes keeps them apart from NewUser7 and NewUser8.
     */
    NewUser9("NewUser", "PopRecommendPlayletNew", "ClickSplash_2", "新用户链路-短剧资源加载页-开屏"),
    NewUser10("NewUser", "PopRecommendPlayletNew", "ClickInsert_2", "新用户链路-短剧资源加载页-插屏"),
    CoolStart0("CoolStart", "PageStart", "NoFirst_Splash", "冷启动非首次开屏"),
    /**
     * Ordinals follow declaration order, not the digits in the names, so CoolStart01 comes right
     * after CoolStart0 and before CoolStart1; inserting a constant shifts the ordinals of all
     * later ones.
     */
    CoolStart01("CoolStart", "PageStart", "NoFirst_Insert", "启动--插屏"),
    CoolStart1("CoolStart", "PopHotPlaylet", "ClickCloseInsert", "非首次冷启动-热播短剧关闭-插屏"),
    CoolStart2("CoolStart", "PopHotPlaylet", "ClickWatchReward", "非首次冷启动-热播短剧弹窗-激励视频"),
    CoolStart3("CoolStart", "PopHomeSign", "ClickSignReward", "非首次冷启动-首页签到-激励视频"),
    /**
     * HotStart1 and HotStart2 have identical codes and differ only in adName, so matching by codes
     * cannot tell them apart; the caller has to pick the constant directly.
     */
    HotStart1("HotStart", "PageStart", "HotStartSplash", "热启动第一次开屏-开屏广告"),
    HotStart2("HotStart", "PageStart", "HotStartSplash", "热启动第二次开屏-开屏广告"),

    WatchPlaylet1("WatchPlaylet", "PopCircleRedBag", "ClickBigLinesReward", "看剧-转圈红包领取-激励视频"),
    WatchPlaylet2("WatchPlaylet", "PopCircleRedBag", "ClickBigLinesInsert", "看剧-转圈红包领取-插屏"),
    WatchPlaylet3("WatchPlaylet", "PopCircleRedBag", "ClickSmallLinesFeed", "看剧-转圈红包只领小额-信息流"),
    WatchPlaylet4("WatchPlaylet", "PopSkitUnlock", "ClickUnlockReward", "短剧解锁--激励视频广告"),
    WatchPlaylet5("WatchPlaylet", "PopSkitUnlock", "ClickUnlockFeed", "短剧解锁弹窗--信息流广告"),
    WatchPlaylet6("WatchPlaylet", "PopSkitPause", "PopShowFeed", "短剧播放详情页暂停--信息流广告"),
    /**
     * WatchPlaylet7 and WatchPlaylet8 likewise share all three codes; only adName separates the
     * first unlock from later ones.
     */
    WatchPlaylet7("WatchPlaylet", "PopExclusive", "PopClickReceiveReward", "新人福利短剧解锁-激励视频广告"),
    WatchPlaylet8("WatchPlaylet", "PopExclusive", "PopClickReceiveReward", "新人福利短剧解锁非首次-激励视频广告"),


    /**
     * ShortVideo1 to ShortVideo3 reuse the page and action codes of WatchPlaylet1 to
     * WatchPlaylet3, so only the scenario code tells these groups apart.
     */
    ShortVideo1("ShortVideo", "PopCircleRedBag", "ClickBigLinesReward", "短视频-转圈红包领取-激励视频"),
    ShortVideo2("ShortVideo", "PopCircleRedBag", "ClickBigLinesInsert", "短视频-转圈红包领取-插屏"),
    ShortVideo3("ShortVideo", "PopCircleRedBag", "ClickSmallLinesFeed", "短视频-转圈红包只领小额-信息流"),
    ShortVideo4("ShortVideo", "WatchShortVideo", "SwipeVideosSplash", "短视频-刷视频-开屏"),
    ShortVideo5("ShortVideo", "WatchShortVideo", "SwipeVideosInsert", "短视频-刷视频-插屏"),

    MakeMoney1("MakeMoney", "PopMoneySign", "ClickSignReward", "签到广告"),
    MakeMoney2("MakeMoney", "MoneyTask", "ClickMakeMoneyReward", "领金币广告"),
    /**
     * ClickAcceptInsert also appears in MakeMoney4 under PopPayoutsSuccess; the page code
     * separates the two.
     */
    MakeMoney02("MakeMoney", "PopMoneyFinish", "ClickAcceptInsert", "赚钱场景-奖励发放-插屏"),
    MakeMoney3("MakeMoney", "PagePayouts", "ClickPayoutsReward", "提现广告-激励视频"),
    MakeMoney4("MakeMoney", "PopPayoutsSuccess", "ClickAcceptInsert", "赚钱场景-申请提现-插屏"),
    MakeMoney5("MakeMoney", "PopPayoutsSuccess", "PopShowFeed", "赚钱场景-提现成功-信息流"),

    UserAction1("UserAction", "TabSwitch", "SwitchTabInsert", "抢回收-切换tab-插屏"),
    UserAction2("UserAction", "PageSwitch", "SwitchPageInsert", "抢回收-页面切换-插屏"),
    UserAction3("UserAction", "PageToHome", "PageReturnInsert", "抢回收-二级页面返回首页-插屏"),
    UserAction4("UserAction", "PageStart", "ChanceShowSplash", "主动触发-开屏广告"),


    MainPage1("MainPage", "PopTreasureChest", "ClickReceiveReward", "开宝箱赚钱"),

    MainPage2("MainPage", "BannerReturn", "PageShowFeed", "首页-banner-信息流"),
    MainPage3("MainPage", "RecentlyWatch", "PageShowFeed", "首页-最近观看-信息流"),
    MainPage4("MainPage", "Select", "PageShowFeed", "首页-精选首个-信息流"),
    MainPage5("MainPage", "ContentLayout", "PageShowFeed", "首页-内容布局-信息流"),
    MainPage6("MainPage", "PopClearCache", "ClickClearSplash", "首页-清理缓存-开屏"),
    MainPage7("MainPage", "PopClearCache", "ClickClearInsert", "首页-清理缓存-插屏"),
    MainPage8("MainPage", "HomeList", "PageShowFeed", "短剧首页--信息流广告"),

    OtherScene1("OtherScene", "Push", "ClickPushSplash", "push开屏广告1"),
    OtherScene2("OtherScene", "ResidentPush", "ClickPushSplash", "push开屏广告2"),
    OtherScene3("OtherScene", "PopExit", "ConfirmExitSplash", "退出app开屏广告"),

    OtherScene4("OtherScene", "PopExit", "PopShowInsert", "退出app--插屏广告"),
    OtherScene5("OtherScene", "PopExit", "PopShowFeed", "退出应用弹窗--信息流广告"),
    OtherScene6("OtherScene", "Unload", "ClickPendantSplash", "卸载挂件开屏广告"),
    OtherScene7("OtherScene", "DesktopComponents", "ClickComponentsSplash", "桌面组件开屏广告"),
    /**
     * OtherScene7, OtherScene8 and OtherScene9 carry the same three codes and differ only in
     * adName.
     */
    OtherScene8("OtherScene", "DesktopComponents", "ClickComponentsSplash", "锁屏组件-开屏"),
    OtherScene9("OtherScene", "DesktopComponents", "ClickComponentsSplash", "主动唤醒app-开屏"),
    ////////////////////////////过审包//////////////////
    ///    过审包场景码
    VestPackage1("VestPackage", "PageStart", "Splash", "过审包冷启动-开屏"),
    /**
     * Same page and action codes as UserAction2; the VestPackage scenario code is the only
     * difference.
     */
    VestPackage2("VestPackage", "PageSwitch", "SwitchPageInsert", "过审包切换页面--插屏广告"),
    VestPackage3("VestPackage", "PageInfo", "ClickInfoReward", "过审包资讯-激励视频广告"),
    VestPackage4("VestPackage", "PageInfo", "PageShowFeed", "资讯详情--信息流广告"),

    VestPackage5("VestPackage", "PagePrompt", "ClickPromptReward", "过审包提词-激励视频广告"),

    VestPackage6("VestPackage", "PageCountdown", "ClickCountdownReward", "过审包倒计时-激励视频广告"),
    VestPackage7("VestPackage", "PageMemo", "ClickMemoReward", "过审包备忘录-激励视频广告"),
    VestPackage8("VestPackage", "PageMemo", "PageShowFeed", "过审包-备忘录--信息流广告"),
    VestPackage9("VestPackage", "PageIntent", "ClickIntentReward", "过审包番茄专注-激励视频广告"),
    VestPackage10("VestPackage", "PageDiary", "ClickDiaryReward", "过审包日记-激励视频广告"),
    VestPackage11("VestPackage", "PageDiary", "PageShowFeed", "过审包-日记--信息流广告"),
    VestPackage12("VestPackage", "PageMine", "PageShowFeed", "我的页面--信息流广告"),
    VestPackage13("VestPackage", "PagePoster", "PageShowFeed", "海报页面--信息流广告"),
    ///////////////兜底/////////////////
    AdReward("BottomUp", "Reward", "AdReward", "兜底激励视频广告"),
    /**
     * The BottomUp entries, starting with AdReward above, use the page code for the ad format and
     * repeat the constant's name as the action code.
     */
    AdSplash("BottomUp", "Splash", "AdSplash", "兜底开屏广告"),
    AdInsert("BottomUp", "Insert", "AdInsert", "兜底插屏广告"),
    AdFeed("BottomUp", "Feed", "AdFeed", "兜底信息流广告"),
    AdBanner("BottomUp", "Banner", "AdBanner", "兜底Banner广告"),
    /**
     * Last constant, with all three codes set to Other, a scenario code no other entry uses.
     */
    Other("Other", "Other", "Other", "未匹配参数");


}
