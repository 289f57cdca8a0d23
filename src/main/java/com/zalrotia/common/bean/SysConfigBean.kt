/*
 * Holds system settings delivered as nullable fields: raw JSON strings, numeric flags, counts,
 * intervals and display text, some with defaults. Four typed properties turn their JSON string
 * into a config object with fastjson on first read and keep the result in their backing field.
 * Fill each raw string before the first read of its typed property, because a cached object is not
 * rebuilt when the string changes later.
 */
package com.zalrotia.common.bean

import com.alibaba.fastjson.JSON
import com.zalrotia.hlvideo.bean.AdShowRateConfigBean

class SysConfigBean {
    var ad_common_config: String? = null//公共的广告配置json
    var ad_show_config: String? = null//普通视频广告展示比例配置json
    var ad_user_predict_ecpm_aes_key: String? = null
    var collage_group_chat_popup_data: String? = null//拼团群聊天模拟弹窗数据
    var collage_group_message_max_count: Int? = null//拼团群模拟聊天最大显示条数
    var collage_group_message_time: Long? = null//拼团群模拟聊天消息展示间隔时间，单位：秒
    var exit_app_ad_config: String? = null//退出app弹窗广告展示次数配置json
    var red_envelope_group_message_quantity: Int? = null//福利红包群聊天模拟红包消息每天占用总数量
    var red_envelope_group_message_interval_seconds: Long? = null//福利红包群聊天模拟展示、领取间隔时间，单位：秒
    var lock_screen_config: String? = null//锁屏配置json
    var mobile_desktop_config: String? = null//手机桌面小组件配置json
    var splash_ad_percentage_config: String? = null//开屏启动页广告配置json
    var app_show_splash_ad_random_time_gap: Int? = null//冷启动或热启动开屏广告显示间隔时间配置-秒
    var unlock_dialog_timeout: Long? = null//解锁弹框超时时间
    var app_home_page_config: String? = null//首页其他配置json
    var video_detail_page_unclock_tip_content: String? = null//视频详情页-未解锁时按钮上提示文案
    var video_detail_page_clock_tip_content: String? = null//视频详情页-已解锁时按钮上提示文案
    /**
     * Starts at 0 rather than null, so the gray theme stays off until the server sends 1.
     */
    var show_gray_theme: Int? = 0//app灰色主题：1=显示，0=不显示
    var resident_notification_bar_config: String? = null//常驻通知栏配置
    var push_bar_config: String? = null//推送消息配置
    /**
     * Per-mille rate: a value of 50 means 50 in 1000 unlocks, or 5%.
     */
    var unlock_show_full_screen_ad_rate: Int? = 0//影片解锁成功-展示全屏广告抽样回传-千分比
    var unlock_show_full_screen_ad_limit: Int? = 0//影片解锁成功-展示全屏广告抽样回传-每天数量限制
    var app_home_ad_add_position: String? = ""//首页-信息流广告添加位置
    var app_search_page_ad_add_position: String? = ""//搜索页-未加载时信息流广告添加位置
    var app_search_result_ad_add_position: String? = ""//搜索页-加载结果后信息流广告添加位置
    var video_suspend_show_ad_type: String? = "0"//视频详情页广告类型（上下滑针对自己视频是否也需要显示广告）：0=都显示，1=仅展示非自己影片广告
    var app_center_ad_show_number: Int? = 0//应用中心广告占位数量
    var upload_video_list_user_id: String? = ""//上传接口数据对应的用户id（白名单）
    var video_data_request_mode: String? = "20"//用户下拉刷新时，默认请求的视频数据占比参数
    var video_list_play_switch: Int? = 0//视频列表页自动播放开关：1=打开，0=关闭
    /**
     * Percent chance: the default 40 gives the back-press ad 40 in 100 odds.
     */
    var video_detail_page_back_ad_percent: Int? = 40//视频详情页返回弹出广告概率（百分比）
    //变现收益-特定配置项
    var preLoadAdType:String?=null//预加载广告类型
    var sign_calendar_reminder: String? = ""//每日日历签到-提醒文案
    var collage_group_top_tip: String? = ""//拼团群置顶-群聊广告提示文案
    var withdrawal_page_layer_show_flag: Int? = 1//提现页层展示标识，0=展示功能弹窗，1=不展示
    var app_start_max_loading_time: Long? = 10//开屏缓存-app启动最大等待时间
    /**
     * The default of 60 means at most one page-switch interstitial per 60 seconds.
     */
    var page_switch_ad_issue_rate: Int? = 60//页面跳转插屏广告-频率（60秒/次）
    var uploadTopOnAdInfo:Int? = 0//topOn流量分项：1=打开，0=关闭
    // 以下配置对象均由对应json懒解析，解析失败返回null
    var splashAdConfig: SplashAdConfig? = null
        get() {
            try {
                // Parses only while the cache is empty, so a good result is reused and later edits
                // to splash_ad_percentage_config are not picked up.
                if (field == null){
                    field = JSON.parseObject(splash_ad_percentage_config, SplashAdConfig::class.java)
                }
                return field
            }catch (e:Exception){
                e.printStackTrace()
            }
            return null
        }
        /**
         * The private setter makes the getter the only writer of the cached object.
         */
        private set
    var lockScreenConfig: LockScreenConfigBean? = null
        get() {
            try {
                // Same parse-once cache as splashAdConfig, fed by lock_screen_config.
                if (field == null){
                    field = JSON.parseObject(lock_screen_config, LockScreenConfigBean::class.java)
                }
                return field
            }catch (e:Exception){
                e.printStackTrace()
            }
            return null
        }
        private set
    var exitAppAdConfig: ExitAppConfig? = null
        get() {
            try {
                // Same parse-once cache, fed by exit_app_ad_config; a failure leaves it null for a
                // retry.
                if (field == null){
                    field = JSON.parseObject(exit_app_ad_config, ExitAppConfig::class.java)
                }
                return field
            }catch (e:Exception){
                e.printStackTrace()
            }
            return null
        }
        private set

    var adShowConfig: AdShowRateConfigBean? = null
        get() {
            try {
                // Same parse-once cache, fed by ad_show_config, whose target type lives in another
                // package.
                if (field == null){
                    field = JSON.parseObject(ad_show_config, AdShowRateConfigBean::class.java)
                }
                return field
            }catch (e:Exception){
                e.printStackTrace()
            }
            return null
        }
        private set

}
