/*
 * Keeps the app's settings, daily counters and saved user lists as delegated properties, so
 * reading or assigning one goes through DataStoreTools storage. Plain values such as strings, ints
 * and longs are routed by property into the VestCommonStore file. Lists, maps and the switch
 * config bean are routed by jsonProperty into VestJsonStore as JSON text. No declaration here
 * passes a key, so key naming is left to DataStoreTools. The ad config is kept as a raw JSON
 * string and parsed only when getVestAdConfig is called.
 */
package com.xy.vest.manager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.xy.common.dataStore.DataStoreTools
import com.xy.vest.bean.FocusRecordItem
import com.xy.vest.bean.TurnTableItem
import com.xy.vest.bean.VestAdConfig
import com.xy.vest.bean.VestCountdownItemBean
import com.xy.vest.bean.VestDiaryListBean
import com.xy.vest.bean.VestFunctionSwitchConfigBean
import com.xy.vest.bean.VestMemoBean
import com.xy.vest.bean.VestTeleprompterListBean

object VestDataStoreManager {

    /**
     * Builds a delegate for a value kept as-is in VestCommonStore; the default is what a read
     * yields before anything has been written, and key stays null because no caller here passes
     * one.
     */
    private fun <T> property(
        defaultVale: T,
        key: String? = null
    ): DataStoreTools.MMKVCommonProperty<T> {
        return DataStoreTools.MMKVCommonProperty(
            defaultValue = defaultVale,
            key = key,
            fileName = "VestCommonStore"
        )
    }

    /**
     * Builds a delegate that keeps a value as JSON in VestJsonStore. The TypeReference is needed
     * because the element types of MutableList or MutableMap are erased at runtime. Each call site
     * passes an anonymous subclass so the full generic type is captured for parsing.
     */
    private fun <T> jsonProperty(
        t: TypeReference<T>,
        defaultValue: T,
        key: String? = null
    ): DataStoreTools.MMKVJsonProperty<T> {
        return DataStoreTools.MMKVJsonProperty(
            type = t,
            defaultValue = defaultValue,
            key = key,
            fileName = "VestJsonStore"
        )
    }

    /**过审包配置**/
    var functionSwitchBean by jsonProperty<VestFunctionSwitchConfigBean>(
        object :
            TypeReference<VestFunctionSwitchConfigBean>() {},
        VestFunctionSwitchConfigBean()
    )

    /**过审包广告配置(JSON)**/
    var examinePackageAdConfig by property<String>(defaultVale = "")

    /**
     * Returns null while nothing has been saved, since the default is an empty string. Otherwise
     * it parses the stored text with fastjson on every call, so malformed JSON makes parseObject
     * throw instead of returning null.
     */
    fun getVestAdConfig(): VestAdConfig? {
        return if (examinePackageAdConfig.isEmpty()) null
        else JSON.parseObject(examinePackageAdConfig, VestAdConfig::class.java)
    }


    /**用户提词器历史数据记录**/
    var hintHistoryData by jsonProperty<MutableList<VestTeleprompterListBean>>(object :
        TypeReference<MutableList<VestTeleprompterListBean>>() {}, mutableListOf())

    /**
     * Int counter that starts at 0, stored separately from the Long minute total below.
     */
    var vestFocusTimes by property<Int>(defaultVale = 0)

    /**专注总时长 分钟**/
    var vestFocusTimeDurationMins by property<Long>(defaultVale = 0L)

    /**备忘录集合**/
    var vestMemoList by jsonProperty<MutableList<VestMemoBean>>(object :
        TypeReference<MutableList<VestMemoBean>>() {}, mutableListOf())

    /**日记集合**/
    var vestDiaryList by jsonProperty<MutableList<VestDiaryListBean>>(object :
        TypeReference<MutableList<VestDiaryListBean>>() {}, mutableListOf())

    /**专注历史记录**/
    var vestFocusHisList by jsonProperty<MutableList<FocusRecordItem>>(object :
        TypeReference<MutableList<FocusRecordItem>>() {}, mutableListOf())

    /**每日一句展示时间**/
    var dayWordTime by property<Long>(defaultVale = 0L)

    /**每日一句展示角标**/
    var dayWordIndex by property<Int>(defaultVale = 0)

    /**首页底部会员浮框展示时间**/
    var needShowVipFloatView by property<String>(defaultVale = "")

    /**节目单标签**/
    var currentDramaListTab by property<String>(defaultVale = "")

    /**记录下已经设置好的倒计时**/
    var vestCountdownList by jsonProperty<MutableList<VestCountdownItemBean>>(object :
        TypeReference<MutableList<VestCountdownItemBean>>() {}, mutableListOf())

    /**记录下已经设置好的转盘**/
    var vestTurnTableList by jsonProperty<MutableList<TurnTableItem>>(object :
        TypeReference<MutableList<TurnTableItem>>() {}, mutableListOf())

    /**喜爱的节目单列表(存其中标题和id)**/
    var favoriteDramaList by jsonProperty<MutableMap<String, String>>(object :
        TypeReference<MutableMap<String, String>>() {}, mutableMapOf())

    /**倒计时今日可减免总时长分**/
    var countdownReduceTime by property<Int>(defaultVale = 0)

    /**日记本各分类今日可减免总次数**/
    var diaryBookReduceTime by property<Int>(defaultVale = 0)


    /**备忘录各分类今日可减免总次数**/
    var memoReduceTime by property<Int>(defaultVale = 0)

    /**提词器今日可减免总次数**/
    var contentHintReduceTime by property<Int>(defaultVale = 0)

    /**专注今日可减免总时长分**/
    var focusReduceTime by property<Int>(defaultVale = 0)

    /**实用工具今日可用总次数**/
    var toolboxFreeTime by property<Int>(defaultVale = 0)

    /**转盘今日可减免总次数**/
    var turnTableReduceTime by property<Int>(defaultVale = 0)

    /**海报点赞缓存**/
    var posterLike by jsonProperty<MutableMap<String, Boolean>>(object :
        TypeReference<MutableMap<String, Boolean>>() {}, mutableMapOf())

    /**海报取消点赞缓存**/
    var posterUnlike by jsonProperty<MutableMap<String, Boolean>>(object :
        TypeReference<MutableMap<String, Boolean>>() {}, mutableMapOf())

}
