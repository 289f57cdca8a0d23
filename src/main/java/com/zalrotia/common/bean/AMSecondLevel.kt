/*
 * Holds one flat record of optional text values covering ads, short dramas, pushes, payments,
 * welfare and resource clicks, and turns that record into a string map. Every property starts as
 * null and is mutable, so a caller fills in only the ones that apply and then calls toMap. toMap
 * passes the object to the imported toJsonString extension, then reads that JSON back with
 * fastjson as a Map from String to String, so the map's keys follow the serialized names.
 */
package com.zalrotia.common.bean

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.xy.common.ext.toJsonString

/**
 * Has no constructor arguments, so any property left unset stays null until it is assigned.
 */
class AMSecondLevel {
    //错误类型
    var error_data: String? = null;
    //错误信息
    var errormsg: String? = null;
    //广告曝光类型
    var show_type: String? = null;
    var show_num: String? = null
    var show_start_way: String? = null
    //广告id
    var advertising_id: String? = null;
    //广告名称
    var advertising_name: String? = null;
    //广告平台
    var advertising_platform: Int? = null
    //广告平台名称
    var advertising_platform_name: String? = null;
    var ad_status: String? = null
    //广告位
    var advertising_space: String? = null
    //广告类型
    var advertising_type: String? = null
    //是否正确
    @JvmField
    var is_right: String? = null
    //短剧ID
    var skits_id: String? = null
    //短剧名称
    var skits_name: String? = null
    //短剧来源
    var skits_source: String? = null
    var part_no: String? = null
    var code_bits: String? = null
    var short_video_num: String? = null
    //解锁金币
    var unlock_coin: String? = null
    //推荐短剧id
    var recom_skits_id: String? = null
    var click_code: String? = null
    var click_code_circle: String? = null
    var click_code_money: String? = null
    var click_start_way: String? = null
    var hit_show_play_type: String? = null
    //金币
    var coin_num: String? = null
    var choose_name: String? = null
    //显示金额
    var show_money: String? = null
    var show_content_money: String? = null
    var show_content_welfare: String? = null
    var click_back: String? = null
    var exit_click_code: String? = null
    var eixt_type: String? = null
    var uncash_name: String? = null
    var uncash_type: String? = null
    var open_screen_type: String? = null
    var push_click_code: String? = null
    //消息id
    var push_code_id: String? = null
    //消息内容
    var push_show_note: String? = null
    var permanent_push_note: String? = null
    var unlock_part: String? = null
    var art_data_id: String? = null
    var art_type: String? = null
    var art_item_name: String? = null
    var gear_id: String? = null
    //选择的档位名称
    var pay_name: String? = null
    var content_id: String? = null
    var content_type: String? = null
    var item_id: String? = null
    var url: String? = null
    var fail_code: String? = null
    var fail_reason: String? = null
    var bidding_type: String? = null
    var ecpm: String? = null
    //设备id
    var device_id: String? = null
    //节点id
    var segment_id: String? = null
    //文案名称
    var material_show_name: String? = null
    //文案次序
    var material_show_sort: String? = null
    var material_show_type: String? = null
    var music_id: String? = null
    var music_name: String? = null
    var sort_id: String? = null
    var sort_name: String? = null
    var customdata: String? = null
    var reward_click_type: String? = null
    var circle_red_envelope_click_type: String? = null
    var bind_source: String? = null
    var bind_type: String? = null
    var pay_id: String? = null
    var pay_amount: String? = null
    var pay_source: String? = null
    var coin_id: String? = null
    var redbag_id: String? = null
    var resource_type: String? = null
    var gm_abtest: String? = null
    var resource_fatherid: String? = null
    var resource_name: String? = null
    var resource_position: String? = null
    //打点位置
    var position: String? = null
    var pop_source: String? = null
    var pop_type: String? = null
    var resource_id: String? = null
    var material_click_type: String? = null
    var home_icon_type: String? = null
    var parameter_data: String? = null
    var new_client_amount: String? = null
    var new_client_type: String? = null
    var title: String? = null
    var welfare_how: String? = null
    var welfare_days: String? = null
    var welfare_status: String? = null
    var order_type: String? = null

    //转成JSON再解析为Map，空白或解析失败时返回null
    fun toMap(): Map<String, String>? {
        // run only groups the branches, so the whole if/else expression becomes the returned
        // value.
        return run {
            // toJsonString can return null here, so its result is checked before parsing.
            val toString = toJsonString()
            if (toString == null || toString.isBlank()) {
                null
            } else {
                try {
                    // The anonymous TypeReference subclass keeps the generic type Map<String,
                    // String> available at runtime, which a plain class literal would lose to type
                    // erasure.
                    JSON.parseObject(toString, object : TypeReference<Map<String, String>>() {})
                } catch (e: Exception) {
                    // Any Exception from parsing is caught here, so toMap never throws from the
                    // parse step, and callers get null exactly as they would for blank JSON.
                    null
                }
            }
        }
    }

}
