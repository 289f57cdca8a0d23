/*
 * Builds analytics payloads and posts them through TrackManager. Most public methods fill an
 * AMSecondLevel with event fields and pass it to itemClick or itemShow. Those wrap it in an
 * AMFirstLevel from getFirstLevel, which carries the current page name, page code and the item
 * code, serialize it with fastjson into a JSONObject, and post it under the shared event name
 * item_click or item_show. Ad, binding and unlock methods post under their own event names
 * instead, and some send flat JSONObjects without page data. timeConsuming and appException go to
 * AnalysisManager. The resource and event-source properties hold shared state, and their setters
 * forward the current three values to NedBaseInfoConfig.
 */
package com.zalrotia.common.util

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.common.bean.AMFirstLevel
import com.zalrotia.common.bean.AMSecondLevel
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.xy.analytics.sdk.AnalysisManager
import com.xy.analytics.sdk.extension.NedBaseInfoConfig
import com.xy.common.ext.debugLog
import com.xy.track.TrackManager
import com.xy.track.ui.IActivityPoint
import com.xy.track.ui.IFragmentPoint
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.bean.AuthState
import com.xy.xframework.lifecycle.ActivityManager
import org.json.JSONObject

// 二级埋点扩展函数
fun AMSecondLevel.itemClick(itemCode: String) = TrackUtil.itemClick(itemCode, this)

// 二级埋点扩展函数
fun AMSecondLevel.itemShow(itemCode: String) = TrackUtil.itemShow(itemCode, this)

// 二级埋点事件上报扩展函数
fun AMSecondLevel.postEvent(eventName: String, itemCode: String? = null) {
    // Unlike itemClick and itemShow, this posts under the caller's eventName, with the receiver as
    // item_attr. A null itemCode becomes an empty item_code, and the page name and code come from
    // the current screen.
    with(TrackUtil.getFirstLevel(itemCode ?: "")) {
        item_attr = this@postEvent
        TrackManager.post(eventName, JSONObject(JSON.toJSONString(this)))
    }
}

object TrackUtil {

    var item_id: String?=null

    //短剧id
    var skits_id: String?=null

    //短剧名称
    var skits_name: String?=null

    //短剧来源
    var skits_source: String?=null

    //播放part
    var part_no: String?=null



    //广告启动方式，默认为1
    var showStartWay:String?="1"

    //资源id
    var resource_id: String? = null
        set(value) {
            // The field is assigned first because updateResource reads the property back. Each
            // change re-sends the current event_source, resource_id and resource_name together.
            field = value
            NedBaseInfoConfig.getInstance().updateResource(event_source,resource_id,resource_name)
        }

    //资源名称
    var resource_name: String? = null
        set(value) {
            // Forwards the same way as resource_id: the new name together with the stored source
            // and id.
            field = value
            NedBaseInfoConfig.getInstance().updateResource(event_source,resource_id,resource_name)
        }

    //事件来源：push、eckpy或当前页面为首页时保留，否则置空
    var event_source: String? = null
        set(value) {
            // The value is kept only for push or eckpy, or while MainActivity is the current
            // activity. For example, null set while MainActivity is current stays null, but on any
            // other screen any value becomes an empty string.
            if(value=="push"||value=="eckpy" || ActivityManager.getCurrentActivity() is MainActivity){
                field = value
            }else{
                field = ""
            }
            // Forwards the stored field rather than the incoming value, so the config sees the
            // empty string whenever the value was rejected.
            NedBaseInfoConfig.getInstance().updateResource(field,resource_id,resource_name)
        }

    /**
     * Each assignment runs its setter, which calls updateResource with partly cleared values. The
     * final call then sends three empty strings, so the config ends blank even when the
     * event_source setter kept null.
     */
    fun cleanEventSource(){
        event_source = null
        resource_id = null
        resource_name=null
        NedBaseInfoConfig.getInstance().updateResource("","","")
    }

    /****----------------------广告相关---------------------------****/

    /**
     * 广告点击事件
     */

    fun adClick(
        partNo: String?=null,//选集
        skitsId: String?=null,//剧Id
        skitsName: String?=null,
        skitsSource: String?=null,//短剧来源
        advSpace: String?=null,//广告位
        adName: String?=null,//广告名称
        adType: String?=null,//广告类型
        advertisingId: String?=null,//广告位id
        showNum: String?=null,//广告展示次数
        customdata: String?=null,
        ecpmInfo: MediationAdEcpmInfo? = null
    ) {
        // Collects ad and episode details. Fields read from ecpmInfo stay null when ecpmInfo is
        // absent, and reqBiddingType is converted to text. click_start_way falls back to "1" if
        // showStartWay was set to null. The event is sent as item_click with item code
        // advertising_click.
        val secondLevel = AMSecondLevel().apply {
            advertising_space = advSpace
            advertising_name = adName
            advertising_id = advertisingId
            advertising_type = adType
            this.customdata = customdata
            this.show_num = showNum
            click_start_way = showStartWay?:"1"
            advertising_platform_name = ecpmInfo?.sdkName
            gm_abtest = ecpmInfo?.abTestId
            segment_id = ecpmInfo?.segmentId
            bidding_type = ecpmInfo?.reqBiddingType?.toString()
            errormsg = ecpmInfo?.errorMsg
            code_bits = ecpmInfo?.slotId
            ecpm = ecpmInfo?.ecpm
            this.skits_id  = skitsId
            this.skits_name = skitsName
            this.part_no = partNo
            this.skits_source = skitsSource
        }
        itemClick("advertising_click", secondLevel)
    }

    /**
     * 广告关闭事件
     */

    fun adClose(

        advSpace: String?=null,//广告位
        adName: String?=null,//广告名称
        adType: String?=null,//广告类型
        advertisingId: String?=null,//广告位id
        ecpmInfo: MediationAdEcpmInfo? = null
    ) {
        // Reads only the slot id from ecpmInfo. The event goes out as item_click with item code
        // advertising_close.
        val secondLevel = AMSecondLevel().apply {
            advertising_space = advSpace
            advertising_name = adName
            advertising_id = advertisingId
            advertising_type = adType
            code_bits = ecpmInfo?.slotId

        }
        itemClick("advertising_close", secondLevel)
    }

    /**
     * 广告展示
     */

    fun adShow(
        partNo: String?=null,//选集
        skitsId: String?=null,//剧Id
        skitsName: String?=null,
        skitsSource: String?=null,//短剧来源
        advSpace: String?=null,//广告位
        adName: String?=null,//广告名称
        adType: String?=null,//广告类型
        advertisingId: String?=null,//广告位id
        showNum: String?=null,//广告展示次数
        customdata: String?=null,
        ecpmInfo: MediationAdEcpmInfo? = null
        ) {
        // Uses the same fields as adClick, except that the start mode goes into show_start_way.
        // The event is sent through itemShow with item code advertising_show.
        val secondLevel = AMSecondLevel().apply {
            advertising_space = advSpace
            advertising_name = adName
            advertising_id = advertisingId
            advertising_type = adType
            this.customdata = customdata
            show_num = showNum
            show_start_way = showStartWay?:"1"
            advertising_platform_name = ecpmInfo?.sdkName
            gm_abtest = ecpmInfo?.abTestId
            segment_id = ecpmInfo?.segmentId
            bidding_type = ecpmInfo?.reqBiddingType?.toString()
            errormsg = ecpmInfo?.errorMsg
            code_bits = ecpmInfo?.slotId
            ecpm = ecpmInfo?.ecpm
            this.skits_id  = skitsId
            this.skits_name = skitsName
            this.part_no = partNo
            this.skits_source = skitsSource
        }
        itemShow("advertising_show", secondLevel)
    }

    /**
     * 广告填充
     */
    fun adFillingEvent(
        adTrackInfoBean: AdTrackInfoBean? = null,
        pageName: String? = null,
        pageCode: String? = null
    ) {
        // A null bean leaves every ad field unset. The envelope is posted under its own event
        // name, advertising_fill, rather than item_show. The given page name and code may be
        // replaced by the current screen's values when either is null or empty; see getFirstLevel.
        val secondLevel = AMSecondLevel().apply {
            adTrackInfoBean?.let {
                this.advertising_space = it.advertisingSpace
                this.advertising_name = it.advertisingName
                this.advertising_type = it.advertisingType
                this.advertising_platform_name = it.advertisingPlatformName
                this.code_bits = it.codeBits
                this.ad_status = it.adStatus
                this.fail_code = it.failCode
                this.fail_reason = it.failReason
                this.ecpm = it.adEcpmInfo?.ecpm
            }
        }
        val envelope = getFirstLevel("advertising_fill", pageName, pageCode)
        envelope.item_attr = secondLevel
        TrackManager.post("advertising_fill", JSONObject(JSON.toJSONString(envelope)))
    }
    /**
     * 广告失败
     */
    fun adFailedEvent(
        adTrackInfoBean: AdTrackInfoBean? = null,
        pageName: String? = null,
        pageCode: String? = null
    ){
        // Uses the same mapping as adFillingEvent and posts under advertising_fail.
        val secondLevel = AMSecondLevel().apply {
            adTrackInfoBean?.let {
                this.advertising_space = it.advertisingSpace
                this.advertising_name = it.advertisingName
                this.advertising_type = it.advertisingType
                this.advertising_platform_name = it.advertisingPlatformName
                this.code_bits = it.codeBits
                this.ad_status = it.adStatus
                this.fail_code = it.failCode
                this.fail_reason = it.failReason
                this.ecpm = it.adEcpmInfo?.ecpm
            }
        }
        val envelope = getFirstLevel("advertising_fail", pageName, pageCode)
        envelope.item_attr = secondLevel
        TrackManager.post("advertising_fail", JSONObject(JSON.toJSONString(envelope)))
    }

    /**
     * 广告请求
     */
    fun adRequestEvent(
        adTrackInfoBean: AdTrackInfoBean? = null,
        pageName: String? = null,
        pageCode: String? = null
    ) {
        // Uses the same mapping again and posts under advertising_apply. Request, fill and fail
        // events share one field layout.
        val secondLevel = AMSecondLevel().apply {
            adTrackInfoBean?.let {
                this.advertising_space = it.advertisingSpace
                this.advertising_name = it.advertisingName
                this.advertising_type = it.advertisingType
                this.advertising_platform_name = it.advertisingPlatformName
                this.code_bits = it.codeBits
                this.ad_status = it.adStatus
                this.fail_code = it.failCode
                this.fail_reason = it.failReason
                this.ecpm = it.adEcpmInfo?.ecpm
            }
        }
        val envelope = getFirstLevel("advertising_apply", pageName, pageCode)
        envelope.item_attr = secondLevel
        TrackManager.post("advertising_apply", JSONObject(JSON.toJSONString(envelope)))

    }
    /****----------------------广告相关---------------------------结束****/
    /**
     * 广告播放完成
     */
    fun adPlayFinish(advSpace: String?, adType: String?, codeBits:String?,
                     skitsId: String?=null,//剧Id
                     skitsName: String?=null,
                     partNo: String?=null // 选集
    ) {
        // Only the slot fields go into item_attr. The envelope is posted under advertising_watch
        // with an empty item code.
        val secondLevel = AMSecondLevel().apply {
            advertising_space = advSpace
            advertising_type = adType
            code_bits=codeBits
        }
        // Passing an empty item code makes item_code empty, while the page values are still looked
        // up from the current screen.
        val envelope =getFirstLevel("")
        envelope.item_attr = secondLevel
        TrackManager.post("advertising_watch", JSONObject(JSON.toJSONString(envelope)))
    }


    /**
     * 提现点击事件
     */
    fun withdrawalClickEvent(itemId: String?, failReason: String? = null) {
        // failReason is stored as click_back. The event is sent as item_click with item code
        // to_cash_click.
        val secondLevel = AMSecondLevel().apply {
            this.item_id = itemId
            this.click_back = failReason
        }
        itemClick("to_cash_click", secondLevel)
    }

    /**
     * 提现展示
     */
    fun withdrawalPageShow(coinId: String?, redPagId: String? = null) {
        // Sent as item_show with item code withdrawal; the red-bag id is optional.
        val secondLevel = AMSecondLevel().apply {
            this.coin_id = coinId
            this.redbag_id = redPagId
        }
        itemShow("withdrawal", secondLevel)
    }

    /**
     * 运营活动弹窗-确认使用道具点击
     * boxId: 拆包裹的时候需要 其他则不用传递
     */
    fun usePropConfirmClick(page: String,pageCode:String,itemId: String,linkUrl: String?, boxId: String? = null) {
        // Only the item id and link go into item_attr. The page name and code come from the
        // current screen, and the item code is redbag_group.
        val secondLevel = AMSecondLevel().apply {
            this.item_id = itemId
            this.url = linkUrl
        }
        itemClick("redbag_group", secondLevel)
    }

    /****----------------------群拉新点击---------------------------****/

    /**
     * 群红
     */
    fun groupRedClick(url: String?) {
        val secondLevel = AMSecondLevel().apply {
            // Reads the device id from the user info at the moment of the click.
            device_id = UserManager.getUserInfo().deviceId
            this.url = url
        }
        itemClick("groupred_click", secondLevel)
    }

    /***-----------------------群拉新点击---------------------------结束****/

    /**
     * 主tab栏目点击
     * @param sortName： 栏目名称
     * @param sortId： 栏目id
     */

    fun mainTabClick(sortName:String?, sortId:String?) {
        // Sent as item_click under firstpage_sort_click, with the tab's name and id.
        val secondLevel = AMSecondLevel().apply {
            this.sort_name=sortName
            this.sort_id=sortId
        }
        itemClick("firstpage_sort_click", secondLevel)
    }


    /**
     * 热点头条 视频播放
     * @param itemId 视频id
     * @param skitsId 剧id
     * @param skitsName 剧名称
     * @param itemPosition 素材位置
     * @param sourceType 短剧来源
     * @param type 所属栏目
     * */
    fun playShow(
        itemId: String?,//视频id
        skitsId: String? = null, //剧id
        skitsName: String? = null, //剧名称
        itemPosition: Int? = null, //素材位置
        sourceType: String? = null, //短剧来源
        type: String? = null,//所属栏目 首页推荐、热播短剧、最新短剧、精品阅读、看相似
    ) {
        // The column type is stored as sort_name and the source type as skits_source. The event is
        // sent as item_show with item code play_show.
        val secondLevel = AMSecondLevel().apply {
            this.item_id = itemId
            this.skits_id = skitsId
            this.skits_name = skitsName
            this.skits_source = sourceType
            this.sort_name = type
        }
        itemShow("play_show", secondLevel)
    }

    /**
     * 热点头条 视频选集展示
     * @param artType 片段类型
     * @param artDataId 剧id
     * @param itemId 视频id
     * */
    fun partShow(
        artType: String?,//片段类型 short  长
        artDataId:String?,//  剧id
        itemId: String?,//视频id
    ) {
        // Sent as item_show with item code part_show.
        val secondLevel = AMSecondLevel().apply {
            this.art_type = artType
            this.art_data_id = artDataId
            this.item_id = itemId
        }
        itemShow("part_show", secondLevel)
    }

    /**
     * 选集解锁
     */
    fun partUnlock(artType: String?, artDataId: String?, artItemName: String?) {
        // Sets the art fields directly on the envelope instead of in item_attr. The envelope is
        // posted under part_unlock with an empty item code.
        val envelope = getFirstLevel("")
        envelope.artType = artType
        envelope.artDataId = artDataId
        envelope.artDataItemName = artItemName
        TrackManager.post("part_unlock", JSONObject(JSON.toJSONString(envelope)))
    }

    /**
     * 付费弹窗展示
     */
    fun payPopShow(artType: String?, artDataId: String?, artDataItemName: String?) {
        // Goes out through itemClick, so it is posted as item_click with item code pay_pop_show.
        val secondLevel = AMSecondLevel().apply {
            this.art_type = artType
            this.art_data_id = artDataId
            this.art_item_name = artDataItemName
        }
        itemClick("pay_pop_show", secondLevel)
    }

    /**
     * 热点头条 短剧解锁
     * partNo 选集号
     * skitsId: 丵id
     * skitsName: 剧名称
     * skitsSource: 来源
     * */
    fun skitsUnlock(
        partNo: String?=null,
        skitsId: String?=null,
        skitsName: String?=null,
        sourceType: String? = null,
        unlockPart: String? = null
    ) {
        // Posts a flat JSONObject with no page or item_code fields. org.json removes a key when
        // put receives null, so any null argument is simply missing from the payload.
        TrackManager.post("skits_unlock_track",JSONObject().apply {
            put("skits_id",skitsId)
            put("skits_name",skitsName)
            put("skits_source",sourceType)
            put("part_no",partNo)
            put("unlock_part",unlockPart)
        })
    }
    /**
     * 热点头条 短剧解锁支付
     * partNo 选集号
     * skitsId: 丵id
     * */
    fun skitsUnlockPay(
        skitsId: String? = null,
        skitsName: String? = null,
        partNo: String? = null,
        unlockPart: String? = null,
        unlockType: String? = null,
        payAmount: String? = null,
        sourceType: String? = null
    ) {
        // A flat payload like skitsUnlock's, posted under skits_unlock_pay. The pay amount travels
        // as text.
        TrackManager.post("skits_unlock_pay",JSONObject().apply {
            put("skits_id",skitsId)
            put("skits_name",skitsName)
            put("part_no",partNo)
            put("unlock_part",unlockPart)
            put("unlock_type",unlockType)
            put("pay_amount",payAmount)
            put("skits_source",sourceType)
        })
    }
    /**
     * 热点头条 底部菜单选集展示
     * partNo 选集号
     * skitsId: 丵id
     * skitsName: 剧名称
     * skitsSource: 来源
     * */
    fun coinUnlockShow(
        partNo: String?=null,
        skitsId: String?=null,
        skitsName: String?=null,
        skitsSource: String?=null,
        unlockCoinNum: String?=null,//解锁币
        unlockPart: String?=null,//选集
    ) {
        // coin_num is the user's diamond total read at call time, not a parameter.
        val secondLevel = AMSecondLevel().apply {
            this.part_no = partNo
            this.skits_id = skitsId
            this.skits_name = skitsName
            this.skits_source = skitsSource
            this.unlock_coin = unlockCoinNum
            this.unlock_part = unlockPart
            this.coin_num = UserManager.getUserInfo().diamondTotal
        }
        itemShow("coin_unlock_show", secondLevel)
    }

    /**
     * 热点头条 金币解锁成功
     * partNo 选集号
     * skitsId: 丵id
     * skitsName: 剧名称
     * skitsSource: 来源
     * */
    fun coinUnlockSuccess(
        partNo: String?=null,
        skitsId: String?=null,
        skitsName: String?=null,
        skitsSource: String?=null,
        unlockCoinNum: String?=null,//解锁币
        unlockPart: String?=null,//选集
    ) {
        // A flat payload under coin_unlock_track, without page fields; null arguments are dropped
        // by org.json.
        TrackManager.post("coin_unlock_track",JSONObject().apply {
            put("skits_id",skitsId)
            put("skits_name",skitsName)
            put("part_no",partNo)
            put("skits_source",skitsSource)
            put("unlock_coin",unlockCoinNum)
            put("unlock_part",unlockPart)
        })
    }

    /**
     * 主页icon点击
     */
    fun deskIconClick(name:String?){
        // The icon name goes into home_icon_type, with item code home_icon_click.
        val secondLevel = AMSecondLevel().apply {
            this.home_icon_type = name
        }
        itemClick( "home_icon_click" , secondLevel)
    }

    /**
     * 选集弹窗展示
     * partNo 选集号
     * skitsId: 丵id
     * skitsName: 剧名称
     * skitsSource: 来源
     * */
    fun dramaChoosePopDialogShow(
        skitsId: String?=null,
        skitsName: String?=null,
        partNo: String?=null,
        sourceType:String?=null,
    ) {
        // Sent as item_show with item code choose_pop_show.
        val secondLevel = AMSecondLevel().apply {
            this.skits_id = skitsId
            this.skits_name = skitsName
            this.part_no = partNo
            this.skits_source=sourceType
        }
        itemShow("choose_pop_show", secondLevel)
    }

    /**
     * 剧详情页展示
     * skitsId: 丵id
     * skits_name: 剧名称
     * partNo:第几集
     * skits_source: 来源
     * item_id 播放id
     * */
    fun dramaDetailShow(
        itemId: String?=null,
        skitsId: String?=null,
        skitsName: String?=null,
        partNo: String?=null,
        sourceType:String?=null,
        type:String?=null
    ) {
        // type is stored as sort_name, the same as in playShow. The event is sent as item_show
        // with item code skits_part_show.
        val secondLevel = AMSecondLevel().apply {
            this.item_id = itemId
            this.skits_id = skitsId
            this.skits_name = skitsName
            this.part_no = partNo
            this.skits_source=sourceType
            this.sort_name=type
        }
        itemShow("skits_part_show", secondLevel)
    }

    /**
     * 底部菜单选集弹窗-付款选集入口点击
     * skits_id: 丵id
     * skits_name: 剧名称
     * part_no 播放位置
     * skits_source 来源
     * pop_type 弹窗类型  1-底部菜单，2-余额不足弹窗
     * item_id 视频Id
     */
    fun dramaUnlockPopDialogClick(
        itemId: String?=null,
        skitsId: String?=null,
        skitsName: String?=null,
        partNo: String?=null,
        sourceType:String?=null,
        clickCode:String?=null,
        popType:String?=null,
    ) {
        // clickCode records which entry was tapped. The event is sent as item_click with item code
        // unlock_pop_click.
        val secondLevel = AMSecondLevel().apply {
            this.item_id = itemId
            this.skits_id = skitsId
            this.skits_name = skitsName
            this.part_no = partNo
            this.skits_source=sourceType
            this.click_code=clickCode
            this.pop_type = popType
        }
        itemClick("unlock_pop_click", secondLevel)
    }

    /**
     * 付费弹窗展示
     * skits_id: 丵id
     * skits_name: 剧名称
     * part_no 播放位置
     * skits_source 来源
     * pop_type 弹窗类型  1-底部菜单，2-余额不足弹窗
     * item_id 视频Id
     */
    fun dramaUnlockPopDialogShow(
        itemId: String?=null,
        skitsId: String?=null,
        skitsName: String?=null,
        partNo: String?=null,
        sourceType:String?=null,
        popType:String?=null,
    ) {
        // Uses the same fields as the click version, without clickCode. The event is sent as
        // item_show with item code unlock_pop_show.
        val secondLevel = AMSecondLevel().apply {
            this.item_id = itemId
            this.skits_id = skitsId
            this.skits_name = skitsName
            this.part_no = partNo
            this.skits_source=sourceType
            this.pop_type = popType
        }
        itemShow("unlock_pop_show", secondLevel)
    }

    /**
     * 解锁成功弹窗展示
     * skits_id: 丵id
     * skits_name: 剧名称
     * part_no 第几集
     * skits_source 来源
     */
    fun unlockSuccessDialogShow(
        partNo: String?=null,
        skitsId: String?=null,
        skitsName: String?=null,
        skitsSource:String?=null
    ) {
        // Sent as item_show with item code unlock_sucess_show.
        val secondLevel = AMSecondLevel().apply {
            this.part_no = partNo
            this.skits_id = skitsId
            this.skits_name = skitsName
            this.skits_source=skitsSource
        }
        itemShow("unlock_sucess_show", secondLevel)
    }

    /**
     * 奖励弹窗展示
     * skits_id: 丵id
     * skits_name: 剧名称
     * skits_source 来源
     * pop_source 弹窗来源
     */
    fun rewardDialogShow(
        skitsId: String?=null,
        skitsName: String?=null,
        skitsSource:String?=null,
        popSource:String?=null,
    ) {
        // Sent as item_show with item code reward_show; popSource goes into pop_source.
        val secondLevel = AMSecondLevel().apply {
            this.skits_id = skitsId
            this.skits_name = skitsName
            this.skits_source=skitsSource
            this.pop_source = popSource
        }
        itemShow("reward_show", secondLevel)
    }

    /**
     * 奖励弹窗点击
     * skits_id: 丵id
     * skits_name: 剧名称
     * skits_source 来源
     * pop_source 弹窗来源
     */
    fun rewardDialogClick(
        skitsId: String?=null,
        skitsName: String?=null,
        skitsSource:String?=null,
        popSource:String?=null,
    ) {
        // Uses the same fields as rewardDialogShow, posted as item_click with item code
        // reward_click.
        val secondLevel = AMSecondLevel().apply {
            this.skits_id = skitsId
            this.skits_name = skitsName
            this.skits_source=skitsSource
            this.pop_source = popSource
        }
        itemClick("reward_click", secondLevel)
    }

    /**
     * 新版-持续更新福利展示
     * day 福利第X天
     * how 福利第X天完成情况(完成/未完成/已领取)
     * status 全部福利任务完成情况(完成/未完成)
     */
    fun newShowWelfare(day: String, how: String, status: String){
        // All three values are required and are stored in the welfare fields, under item code
        // new_show_welfare.
        val secondLevel = AMSecondLevel().apply {
            this.welfare_days = day
            this.welfare_how = how
            this.welfare_status = status
        }
        itemShow("new_show_welfare", secondLevel)
    }

    /**
     * 新版-持续更新福利点击
     * showContent 福利界面展示内容(待领取/已领取/未完成)
     * codeType 点击位置(圈子)
     */
    fun newClickWelfare(showContent: String, codeType: String){
        // codeType is stored as click_code_circle, under item code new_click_welfare.
        val secondLevel = AMSecondLevel().apply {
            this.show_content_welfare = showContent
            this.click_code_circle = codeType
        }
        itemClick("new_click_welfare", secondLevel)
    }

    /**
     * 新版-赚钱页面展示
     * showMoney 赚钱页面展示内容(无门槛立即提现/每日签到/剧评点赞/成功支持率点赞/转分享礼金)
     */
    fun newShowMoney(showMoney: String){
        // Sent as item_show with item code new_show_money.
        val secondLevel = AMSecondLevel().apply {
            this.show_money = showMoney
        }
        itemShow("new_show_money", secondLevel)
    }

    /**
     * 新版-赚钱页面点击
     * showContent 赚钱页面展示内容(任务进度/已完成/立即领取/去完成)
     * clickCode 点击位置(现金奖励/已签到/去签到/马上送出)
     */
    fun newClickMoney(showContent: String, clickCode: String?){
        // clickCode may be null. The item code is new_click_money.
        val secondLevel = AMSecondLevel().apply {
            this.show_content_money = showContent
            this.click_code_money = clickCode
        }
        itemClick("new_click_money", secondLevel)
    }

    /**
     * 新版-新客任务展示
     * amount 兑换金额
     */
    fun newClientShow(amount: String?){
        // The amount is passed through as text in new_client_amount.
        val secondLevel = AMSecondLevel().apply {
            this.new_client_amount = amount
        }
        itemShow("new_client_show", secondLevel)
    }

    /**
     * 新版-新客任务点击
     * amount 兑换金额
     * type 新客任务状态 0-无资格，1-待进入，2-待领取
     */
    fun newClientClick(amount: String?, type: String?){
        // type is stored unchanged as new_client_type, next to the amount.
        val secondLevel = AMSecondLevel().apply {
            this.new_client_amount = amount
            this.new_client_type = type
        }
        itemClick("new_client_click", secondLevel)
    }

    /**
     * 余额不足弹窗展示
     * pushName 弹窗名称
     * pushType 弹窗类型
     */
    fun noMoneyDialogShow(pushName: String?, pushType: String?){
        // pushName and pushType are stored as uncash_name and uncash_type.
        val secondLevel = AMSecondLevel().apply {
            this.uncash_name = pushName
            this.uncash_type = pushType
        }
        itemShow("uncash_show", secondLevel)
    }

    /**
     * 余额不足弹窗点击
     * pushName 弹窗名称
     * pushType 弹窗类型
     * clickCode 点击位置
     */
    fun noMoneyDialogClick(pushName: String?, pushType: String?, clickCode: String?){
        // Adds click_code to the fields used by noMoneyDialogShow.
        val secondLevel = AMSecondLevel().apply {
            this.uncash_name = pushName
            this.uncash_type = pushType
            this.click_code = clickCode
        }
        itemClick("uncash_click", secondLevel)
    }

    /**
     * 永久通知权限点击
     * title 点击内容
     */
    fun permanentPushClick(title: String?){
        // The tapped text goes into permanent_push_note.
        val secondLevel = AMSecondLevel().apply {
            this.permanent_push_note = title
        }
        itemClick("permanent_push_click", secondLevel)
    }

    /**
     * 小组件卸载确认点击
     * chooseName 点击内容
     */
    fun uninstallWidgetClick(chooseName: String?){
        // Sent as item_click with item code uninstall_widget_click.
        val secondLevel = AMSecondLevel().apply {
            this.choose_name = chooseName
        }
        itemClick("uninstall_widget_click", secondLevel)
    }

    /**
     * 呼起退出弹窗
     * clickBack 点击内容
     */
    fun exitClick(clickBack: String){
        // Sent as item_click with item code exit_click, with the tapped text in click_back.
        val secondLevel = AMSecondLevel().apply {
            this.click_back = clickBack
        }
        itemClick("exit_click", secondLevel)
    }

    /**
     * 小组件卸载确认展示
     * chooseName 点击内容
     */
    fun uninstallWidgetShow(chooseName: String?){
        // The display counterpart of uninstallWidgetClick, using the same field.
        val secondLevel = AMSecondLevel().apply {
            this.choose_name = chooseName
        }
        itemShow("uninstall_widget_show", secondLevel)
    }

    /**
     * 退出事件展示
     * exitType 退出类型
     */
    fun exitShow(exitType: String){
        // Sent as item_show with item code exit_show; the exit type goes into eixt_type.
        val secondLevel = AMSecondLevel().apply {
            this.eixt_type = exitType
        }
        itemShow("exit_show", secondLevel)
    }

    /**
     * 呼起退出弹窗点击
     * code 点击内容
     */
    fun exitOutClick(code: String? = null){
        // code may be null; it is stored as exit_click_code.
        val secondLevel = AMSecondLevel().apply {
            this.exit_click_code = code
        }
        itemClick("exit_out_click", secondLevel)
    }

    /**
     * 呼起退出弹窗展示
     */
    fun exitOutShow(){
        // An empty AMSecondLevel is still attached as item_attr, carrying only whatever defaults
        // AMSecondLevel has.
        val secondLevel = AMSecondLevel().apply {
        }
        itemShow("exit_out_show", secondLevel)
    }

    /**
     * 退出事件点击
     * clickBack 点击内容
     */
    fun dischargeClick(clickBack: String){
        // Posts item code discharge_click with the tapped text in click_back, like exitClick.
        val secondLevel = AMSecondLevel().apply {
            this.click_back = clickBack
        }
        itemClick("discharge_click", secondLevel)
    }

    /**
     * 卸载渠道展示
     */
    fun dischargeShow(){
        // Attaches an empty item_attr, as in exitOutShow.
        val secondLevel = AMSecondLevel().apply {
        }
        itemShow("discharge_show", secondLevel)
    }

    /**
     * 推送点击
     * pushCount 推送id
     * pushContent 推送内容
     */
    fun pushClick(pushCount: String?, pushContent: String?){
        // pushCount is sent as push_code_id, next to the notification text.
        val secondLevel = AMSecondLevel().apply {
            this.push_code_id = pushCount
            this.push_show_note = pushContent
        }
        itemClick("push_note_click", secondLevel)
    }

    /**
     * 推送展示
     * pushContent 推送内容
     */
    fun pushShow(pushContent: String?){
        // Sent as item_show with item code push_note_show.
        val secondLevel = AMSecondLevel().apply {
            this.push_show_note = pushContent
        }
        itemShow("push_note_show", secondLevel)
    }

    /**
     * 推送弹窗点击
     * clickCode 点击内容
     */
    fun pushDialogClick(clickCode: String?){
        // Uses item code push_click, which is separate from the push_note_click used for
        // notifications.
        val secondLevel = AMSecondLevel().apply {
            this.push_click_code = clickCode
        }
        itemClick("push_click", secondLevel)
    }

    /**
     * 推送弹窗展示
     */
    fun pushDialogShow(){
        // Attaches an empty item_attr under item code push_show.
        val secondLevel = AMSecondLevel().apply {
        }
        itemShow("push_show", secondLevel)
    }

    /**
     * 开屏展示，累计开屏次数
     */
    fun openScreenShow(){
        // Increments the stored counter before reading it, so the first launch reports "1". The
        // count is sent as text in open_screen_type.
        DataStoreManager.openScreenCount = DataStoreManager.openScreenCount+1
        val secondLevel = AMSecondLevel().apply {
            this.open_screen_type = DataStoreManager.openScreenCount.toString()
        }

        itemShow("open_screen_show", secondLevel)
    }

    /**
     * 重点运营音乐点击操作
     */
    fun doubleRewardClick(musicId : String? = null,musicName:String? = null){
        // Item code double_reward_click, with the music id and name.
        val secondLevel = AMSecondLevel().apply {
            this.music_id = musicId
            this.music_name = musicName
        }
        itemClick("double_reward_click" , secondLevel)
    }
    /**
     * 重点运营返回键节目
     */
    fun doubleRewardShow(musicId : String? = null,musicName:String? = null){
        // The display counterpart, under item code double_reward_show.
        val secondLevel = AMSecondLevel().apply {
            this.music_id = musicId
            this.music_name = musicName
        }
        itemShow("double_reward_show" , secondLevel)
    }

    /**
     * 音乐点击
     */
    fun musicClick(musicId : String? = null, musicName:String? = null, isRight: String? = null){
        // isRight is passed through as text in is_right.
        val secondLevel = AMSecondLevel().apply {
            this.music_id = musicId
            this.music_name = musicName
            this.is_right = isRight
        }
        itemClick("music_click" , secondLevel)
    }

    /**
     * 音乐展示
     */
    fun musicShow(musicId : String? = null, musicName:String? = null){
        // Sent as item_show with item code music_show.
        val secondLevel = AMSecondLevel().apply {
            this.music_id = musicId
            this.music_name = musicName
        }
        itemShow("music_show" , secondLevel)
    }

    /***-----------------------事件统计---------------------------结束****/

    /**
     * 绑定页面点击
     */
    fun applyBinding(secondLevel: AMSecondLevel, pageName: String?, pageCode: String?){

        // The caller builds the second level. The envelope is posted under apply_binding, and the
        // page values are subject to getFirstLevel's lookup.
        val envelope =getFirstLevel("apply_binding", pageName, pageCode)
        envelope.item_attr = secondLevel
        TrackManager.post("apply_binding", JSONObject(JSON.toJSONString(envelope)))
    }

    //授权取消或失败时上报绑定失败
    fun authFail(authResult: AuthResult) {
        // Acts only on cancel or failure; any other state posts nothing. A null or empty trackData
        // ends the method early. bindType is "2" when authType is "1" and "1" otherwise. The
        // reason is fixed user-cancelled text for a cancel, or authMsg for a failure. Any
        // exception is swallowed, so nothing reaches the caller.
        if(authResult.authState == AuthState.AUTH_CANCEL
            || authResult.authState == AuthState.AUTH_FAIL) {
            try {
                debugLog("TrackUtil authState = ${authResult.authState}","authFail")
                authResult.trackData?.let {
                    if(it.isEmpty()) {
                        // Returns from authFail itself, because let takes an inline lambda.
                        return
                    }
                    if(authResult.authState == AuthState.AUTH_CANCEL) {
                        authBindFail(authResult.trackData, bindType = if(authResult.authType == "1") "2" else "1", reason = "主动取消")
                    } else {
                        authBindFail(authResult.trackData, bindType = if(authResult.authType == "1") "2" else "1", reason = authResult.authMsg)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Builds a plain map. fastjson by default leaves null map values out, so a missing argument
     * does not appear in the binding_fail payload.
     */
    private fun authBindFail(bindSource: String? = null, bindType: String? = null, reason: String? = null) {
        val map: MutableMap<String, String?> = mutableMapOf<String, String?>().apply {
            this["bind_source"] = bindSource
            this["bind_type"] = bindType
            this["reason"] = reason
        }
        TrackManager.post("binding_fail", JSONObject(JSON.toJSONString(map)))
        debugLog("TrackUtil authFail 上报","authFail")
    }


    /**
     * 统计组件耗时
     * @param workCode 片段编码：listAd
     * @param duration 工作消耗时间，单位毫秒
     * @param status  状态：成功为1，失败为0
     */
    fun timeConsuming(workCode: String, duration: Long, status: String) {
        // Goes to AnalysisManager under time_consuming, which bypasses TrackManager and the page
        // envelope.
        val jsonObject = JSONObject().apply {
            put("work_code", workCode)
            put("duration", duration)
            put("status", status)
        }
        AnalysisManager.getInstance().track("time_consuming", jsonObject)
    }

    /**
     * 跟踪软件异常
     * @param jsonObject 异常信息
     */
    fun appException(jsonObject: JSONObject){
        // Logs the payload at debug level, then tracks it under app_exception through
        // AnalysisManager.
        Log.d("app_exception", jsonObject.toString())
        AnalysisManager.getInstance().track("app_exception", jsonObject)
    }


    /**
     * Builds the shared envelope. The given page values are used as-is unless the current activity
     * is a FragmentActivity and either value is null or empty. In that case, on MainActivity both
     * values are replaced by the current fragment's when the fragment implements IFragmentPoint.
     * On any other IActivityPoint activity, only null values are filled. For example, pageName "A"
     * with pageCode null on an IActivityPoint screen gives page "A" and that screen's code.
     */
    fun getFirstLevel(itemCode: String, pageName: String? = null, pageCode: String? = null): AMFirstLevel =
        AMFirstLevel().apply {
            var name = pageName
            var code = pageCode
            val current = ActivityManager.getCurrentActivity()
            if(current is FragmentActivity && (pageName.isNullOrEmpty() || pageCode.isNullOrEmpty())) {
                if (current is MainActivity) {
                    val currentFragment = current.getCurrentFragment()
                    if (currentFragment is IFragmentPoint) {
                        code = currentFragment.getPageCode()
                        name = currentFragment.getPageName()
                    }
                } else if (current is IActivityPoint) {
                    // The Elvis operator fills only nulls, so an empty string passed in stays
                    // empty here.
                    code = code ?: current.getPageCode()
                    name = name ?: current.getPageName()
                }
            }
            // Null values become empty strings, so page and page_code are never null.
            page = name ?: ""
            page_code = code ?: ""
            item_code = itemCode
        }

    /**
     * 点击item，获取上下文公参
     */
    fun itemClick(itemCode: String, secondLevel: AMSecondLevel) {
        // Every AMSecondLevel click event ends here. The event name is always item_click, and
        // item_code tells the events apart.
        val envelope = getFirstLevel(itemCode)
        envelope.item_attr = secondLevel
        Log.d("item_click",envelope.toString())
        TrackManager.post("item_click", JSONObject(JSON.toJSONString(envelope)))
    }

    /**
     * 推荐页展示item时打点统计
     */
    fun itemShow(itemCode: String, secondLevel: AMSecondLevel? =null) {
        // secondLevel may be null, which leaves item_attr unset on the envelope.
        val envelope = getFirstLevel(itemCode)
        envelope.item_attr = secondLevel
        Log.d("item_show",envelope.toString())
        TrackManager.post("item_show", JSONObject(JSON.toJSONString(envelope)))
    }

    // 补充页面公参后以itemCode为事件名上报
    private fun trackPost(itemCode: String, map: MutableMap<String, Any?>) {
        // Writes the page fields into the caller's map, which changes it, then posts the map under
        // itemCode as the event name.
        val envelope = getFirstLevel(itemCode)
        map["page"] = envelope.page
        map["page_code"] = envelope.page_code
        map["page_password"] = envelope.page_password
        TrackManager.post(itemCode, JSONObject(JSON.toJSONString(map)))
    }


//-------------------------


    fun itemClick(itemCode: String, itemAttr: Map<String, Any?>? = null) {
        // A map-based variant that builds the payload by hand. A call with only an item code
        // resolves here, because the AMSecondLevel overload has no default for its second
        // argument.
        val envelope = getFirstLevel(itemCode)
        val map = linkedMapOf<String, Any?>()
        map["page"] = envelope.page
        map["page_code"] = envelope.page_code
        map["page_password"] = envelope.page_password
        map["item_code"] = itemCode
        map["item_attr"] = itemAttr
        TrackManager.post("item_click", JSONObject(JSON.toJSONString(map)))
    }

    /**
     * 推荐页展示item时打点统计
     */
    fun itemShow(itemCode: String, itemAttr: Map<String, Any?>) {
        // The same layout for show events. Here itemAttr is required, unlike in the click variant.
        val envelope = getFirstLevel(itemCode)
        val map = linkedMapOf<String, Any?>()
        map["page"] = envelope.page
        map["page_code"] = envelope.page_code
        map["page_password"] = envelope.page_password
        map["item_code"] = itemCode
        map["item_attr"] = itemAttr
        TrackManager.post("item_show", JSONObject(JSON.toJSONString(map)))
    }

    /**
     * A one-argument overload that uses the same item code as the two-argument pushClick, without
     * push_code_id.
     */
    fun pushClick(pushContent: String?) // 推送消息内容
    {
        val secondLevel = AMSecondLevel().apply {
            this.push_show_note = pushContent
        }
        itemClick("push_note_click", secondLevel)
    }
}
