/*
 * Keeps ad settings and flags in key-value storage through delegated properties that read and
 * write via DataStoreTools. Typed values such as config objects, maps and lists go through the
 * JSON delegate under one store key. Plain strings, numbers and booleans go through the common
 * delegate under another key. Each property supplies its own default.
 */
package com.zalrotia.xadv4.manage

import com.alibaba.fastjson.TypeReference
import com.zalrotia.xadv4.bean.AdInitConfig
import com.zalrotia.xadv4.bean.AdPreloadByActivity
import com.zalrotia.xadv4.bean.AdRuleConfig
import com.xy.common.dataStore.DataStoreTools

object XAdDataStoreManager {

    /**
     * Store name for plain values, kept apart from the JSON values.
     */
    private const val STORE_KEY = "XAdStore"
    private const val STORE_JSON_KEY = "XAdJsonStore"

    //--------- 广告初始化获取的配置
    /*
    * 广告初始化配置
    * */
    var adInitConfig by jsonProperty(object : TypeReference<AdInitConfig>() {}, AdInitConfig())

    /*
    * 包名与广告id映射  key:业务中使用的广告类型，value：段位id
    * */
    var bizAdTypeKeyIdMap by jsonProperty(object : TypeReference<Map<String, String>>() {}, mutableMapOf())

    /*
    * 获取包名与广告多次id映射，此map中的key 不能用一般的typekey，而是弹窗中自定义的
    * */
    var bizAdTypeKeyCountMap by jsonProperty(object : TypeReference<Map<String, Long>>() {}, mutableMapOf())

    /*
    * 广告预加载配置
    * */
    var adPreloadByActivity by jsonProperty(object : TypeReference<MutableList<AdPreloadByActivity>>() {}, mutableListOf())

    /*
    * 风控提示语
    * */
    var adBlackManTip by property("")

    /*
    * 仅针对rewardAd 前端检测用户一天最多能看到几次广告
    * */
    var adRewardAdEveryDayTopLimitTip by property("")

    var adRewardAdEveryDayTopLimitTime by property(0L)

    /**
     * true 第一次调用，此为广告id分段之前的数据
     * */
    var isFirstInitAd by property(true)

    /**
     * 是否进行广告id的段位选择
     * 0 : 进入源老段位组
     * 1 : 进入新的腾讯段位组
     * */
    var adInitSegmentFlag by property("0")

    /*
    * 是否为审核状态。0：为正常。1 为审核状态
    * */
    var examinePackageFlag by property("0")

    /*
    * 广告规则配置
    * */
    var adRuleConfig by jsonProperty(object : TypeReference<MutableList<AdRuleConfig>>() {}, mutableListOf())


    /**
     * The anonymous TypeReference subclass keeps the generic type, such as Map<String, Long>, so
     * fastjson can rebuild it from JSON. Every property here leaves customTag as null.
     */
    private fun <T> jsonProperty(type: TypeReference<T>, defalutValue: T, customTag: String? = null) =
        DataStoreTools.MMKVJsonProperty(type, defalutValue, customTag, STORE_JSON_KEY)

    /**
     * Plain counterpart of jsonProperty, with no type information needed.
     */
    private fun <T> property(defalutValue: T, customTag: String? = null) =
        DataStoreTools.MMKVCommonProperty<T>(defalutValue, customTag, STORE_KEY)
}
