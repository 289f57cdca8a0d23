/*
 * Fetches per-placement ad reporting rules and turns each ad event into a tracking event, plus an
 * occasional compressed upload of the ad's raw data. requestAdDataUploadRule stores the server
 * rules in XAdDataStoreManager.adRuleConfig. uploadAdOriginData reads those rules, so rules
 * fetched earlier decide whether fields are extracted. uploadAdOriginData stamps the shared
 * startTime, which uploadTrack and postAllAdData later subtract to report elapsed milliseconds.
 * All work runs on IO-dispatcher coroutines started from a fresh CoroutineScope on each call.
 */
package com.zalrotia.xadv4.manage

import android.text.TextUtils
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalrotia.xadv4.bean.AdDataUploadBean
import com.zalrotia.xadv4.bean.AdPlatformForAdn
import com.zalrotia.xadv4.bean.AdPlatformForCombine
import com.zalrotia.xadv4.bean.AdRuleConfig
import com.zalrotia.xadv4.net.AdRequestApi
import com.zalrotia.xadv4.utils.AdFieldValuesUtils
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.network.ext.request
import com.xy.track.TrackManager
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdDataUploadManager {

    /**
     * Set at the start of each uploadAdOriginData run and read by uploadTrack and postAllAdData to
     * compute iaa_time_consuming, so the most recent call's timestamp is the one used.
     */
    var startTime: Long = 0

    /**
     * Used for the fusion SDK fields in postAllAdData and in convertBindingType; uploadTrack
     * reports the GRO constant instead.
     */
    var adCombinePlatform: AdPlatformForCombine = AdPlatformForCombine.GRO


    /**
     * 拉取上报规则
     */
    fun requestAdDataUploadRule() {
        CoroutineScope(Dispatchers.IO).launch {
            val paramsMap = mutableMapOf<String, Any>()
            paramsMap["adFusionSdkType"] = AdPlatformForCombine.GRO.simpleName
            paramsMap["adFusionSdkVersion"] = AdPlatformForCombine.GRO.version
            paramsMap["csjVersion"] = AdPlatformForAdn.CSJ.version
            paramsMap["ylhVersion"] = AdPlatformForAdn.YLH.version
            paramsMap["ksVersion"] = AdPlatformForAdn.KS.version
            paramsMap["baiduVersion"] = AdPlatformForAdn.BQT.version
            // A null response or a null configList stores an empty list, so rules from earlier are
            // cleared rather than kept.
            AdRequestApi.requestAdRule(paramsMap).request {
                // 成功
                val configList = it?.configList ?: let {
                    debugLog("获取到广告上报规则是空的，清除本地数据", "adLoadUpload")
                    emptyList()
                }
                XAdDataStoreManager.adRuleConfig = configList.toMutableList()
            }
        }
    }

    /**
     * 广告原始数据 处理、上报
     */
    fun uploadAdOriginData(adBean: AdDataUploadBean) {
        CoroutineScope(Dispatchers.IO).launch {
            startTime = System.currentTimeMillis()
            // Looked up before the branches below so the same rule drives both field extraction
            // and the sampling decision.
            val adRuleConfig = findAdRule(adBean)
            var ruleNotHit = false
            adBean.adOriginData?.let {
                if (adRuleConfig?.extractConfigList != null) {
                    val parseMap = AdFieldValuesUtils().getRuleValue(it, adRuleConfig.extractConfigList!!).toMutableMap<String, Any?>()
                    // A rule counts as hit only when iaa_anal_rules is non-null and at least one
                    // other field was extracted; a map holding just iaa_anal_rules has size 1 and
                    // is reported as not hit.
                    if (parseMap["iaa_anal_rules"] == null || parseMap.size <= 1) {
                        parseMap["iaa_status"] = 0
                        parseMap["iaa_error_msg"] = "rules not hit"
                        ruleNotHit = true
                    } else {
                        parseMap["iaa_status"] = 1
                    }
                    debugLog("命中规则：${parseMap.toJsonString()}", "adLoadUpload")
                    uploadTrack(adBean, parseMap)
                } else {
                    val parseMap = mutableMapOf<String, Any?>()
                    parseMap["iaa_status"] = 0
                    parseMap["iaa_error_msg"] = "rules empty"
                    ruleNotHit = true
                    uploadTrack(adBean, parseMap)
                }
            } ?: let {
                val parseMap = mutableMapOf<String, Any?>()
                parseMap["iaa_status"] = 0
                parseMap["iaa_error_msg"] = "rules empty"
                ruleNotHit = true
                uploadTrack(adBean, parseMap)
            }
            // 随机是否要采集
            adRuleConfig?.let {
                // nextInt(100) yields 0..99 and the range excludes 0 and collProbability itself.
                // With collProbability 10, only values 1..9 pass, which is 9 in 100. A null or ≤1
                // probability never samples, and a not-hit rule never uploads raw data.
                val randNum = Random(System.currentTimeMillis()).nextInt(100)
                if (randNum in (1..<(it.collProbability ?: 0)) && !ruleNotHit) {
                    val adOriginDataJson = adOriginDataHandle(adBean, adRuleConfig)
                    // 上报广告源数据
                    adOriginDataJson?.let {
                        postAllAdData(adBean, it)
                    }
                }
            }
        }
    }

    /**
     * 查找广告上报规则（多条匹配时取最后一条）
     */
    private fun findAdRule(adBean: AdDataUploadBean): AdRuleConfig? {
        val adRuleList = XAdDataStoreManager.adRuleConfig
        val adPlatformNow = convertAdPlatform(adBean.adPlatform)
        // If the platform name is unrecognised, adnType is compared with null, so only rules with
        // a null adnType can match.
        return adRuleList.findLast {
            (it.adnType == adPlatformNow?.simpleName && it.adType == adBean.adType?.simpleName && it.adSceneType == adBean.adSceneType)
        }
    }



    /**
     * 获取广告数据 后 处理 数据
     */
    private fun adOriginDataHandle(adBean: AdDataUploadBean?, adRuleConfig: AdRuleConfig?): JSONObject? {
        try {
            adBean?.adOriginData?.let {
                // Recursion depth defaults to 8 when the rule gives none; any exception during
                // extraction yields null, and the caller then skips the upload.
                return AdFieldValuesUtils().fetchAllFieldValues(it,
                    adRuleConfig?.collRecursionNumber ?: 8, adRuleConfig?.ignoreKeyFieldsList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 上报数据
     */
    private fun postAllAdData(adBean: AdDataUploadBean, adJsonObject: JSONObject?) {
        val paramsMap = mutableMapOf<String, Any?>()
        val params = JSONObject()
        params["adOrderNo"] = adBean.orderNo
        params["adSceneType"] = adBean.adSceneType
        val adPlatformNow = convertAdPlatform(adBean.adPlatform)
        params["adnType"] = adPlatformNow?.simpleName
        params["adType"] = adBean.adType?.simpleName
        params["adnVersion"] = adPlatformNow?.version
        params["adFusionSDKType"] = adCombinePlatform.simpleName
        params["adFusionSDKVersion"] = adCombinePlatform.version
        params["afterFilterFieldOpenDataJson"] = adJsonObject
        params["reqTimestamp"] = System.currentTimeMillis()

        // 耗时计算
        val sencond = (System.currentTimeMillis() - startTime)
        params["iaa_time_consuming"] = sencond

        // app info
        val appInfo = JSONObject()
        appInfo["app_key"] = XBaseConfig.appKey
        appInfo["app_version"] = XBaseConfig.appVersion
        appInfo["device_id"] = DeviceInfo.deviceId
        appInfo["android_id"] = DeviceInfo.androidId
        params["appInfo"] = appInfo


        val jsonString = params.toJSONString()
        debugLog("上报广告数据=>$jsonString", "adLoadUpload")
        try {
            // The JSON is gzipped and then Base64-encoded; the raw string is sent only if
            // compressForGzip throws to this point.
            paramsMap["gzipStr"] = compressForGzip(jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
            paramsMap["gzipStr"] = jsonString
        }

        AdRequestApi.postAllAdData(paramsMap).request()
    }

    /**
     * 埋点上报
     */
    private fun uploadTrack(adBean: AdDataUploadBean?, parseMap: MutableMap<String, Any?>) {
        val trackMap = mutableMapOf<String, Any?>()
        trackMap["iaa_anal_platform"] = AdPlatformForCombine.GRO.mark
        trackMap["iaa_anal_platform_ver"] = AdPlatformForCombine.GRO.version

        val adPlatformNow = convertAdPlatform(adBean?.adPlatform)
        trackMap["iaa_custom_ver"] = adPlatformNow?.version


        // 耗时计算
        val sencond = (System.currentTimeMillis() - startTime)
        trackMap["iaa_time_consuming"] = sencond


        // Merged after the platform and timing fields, so parseMap can override them. The fields
        // set below are written last and override any same-named keys from parseMap.
        trackMap.putAll(parseMap)


        trackMap["iaa_custom_name"] = adPlatformNow?.simpleName
        trackMap["iaa_custom_id"] = adBean?.adPlatformId
        trackMap["iaa_ad_format"] =  adBean?.adType?.topOnName
        trackMap["iaa_placement_id"] =  adBean?.adId
        trackMap["iaa_batch_id"] =  adBean?.orderNo
        trackMap["iaa_slot_id"] =  adBean?.adCodeId
        // adPrice is divided by 100, so 1500.0 is reported as 15.0; a null price becomes 0.0.
        trackMap["iaa_ecpm"] =  ((adBean?.adPrice ?: 0.0) / 100)
        trackMap["iaa_slot_type"] =  convertBindingType(adBean?.biddingType)


        // Only the scene "load" maps to the request event; every other scene, including null, is
        // sent as a show event.
        val sceneType = if (adBean?.adSceneType == "load") "iaa_anal_req" else "iaa_anal_show"
        // The map is serialised with fastjson and then reparsed into an org.json object, which is
        // the type TrackManager.post takes.
        TrackManager.post(sceneType, org.json.JSONObject(JSON.toJSONString(trackMap)))
    }

    /**
     * 竞价
     */
    private fun convertBindingType(biddingType: String?): String {
        // Both branches give the same result: "0" maps to fixed, and any other value, including
        // null, maps to bidding.
        return when(adCombinePlatform) {
            AdPlatformForCombine.GRO -> {
                if (biddingType == "0") "fixed" else "bidding"
            }
            else -> {
                if (biddingType == "0") "fixed" else "bidding"
            }
        }
    }

    /**
     * 转换广告平台
     */
    private fun convertAdPlatform(adnPlatformName: String?): AdPlatformForAdn? {
        return when (adnPlatformName) {
            // CSJ is recognised by either its GroMore tag or its simple name; the other networks
            // are recognised only by their GroMore tag, and anything else maps to null.
            AdPlatformForAdn.CSJ.groMoreTag, AdPlatformForAdn.CSJ.simpleName -> AdPlatformForAdn.CSJ
            AdPlatformForAdn.YLH.groMoreTag -> AdPlatformForAdn.YLH
            AdPlatformForAdn.KS.groMoreTag -> AdPlatformForAdn.KS
            AdPlatformForAdn.BQT.groMoreTag -> AdPlatformForAdn.BQT
            else -> null
        }
    }


    /**
     * Gzip 压缩
     */
    private fun compressForGzip(unGzipStr: String?): String? {
        // An empty or null input returns null, as does any failure below.
        if (TextUtils.isEmpty(unGzipStr)) {
            return null
        }
        try {
            val output = ByteArrayOutputStream()
            val gzip = GZIPOutputStream(output)
            gzip.write(unGzipStr!!.toByteArray())
            // The stream is closed before its bytes are read so the gzip trailer is written into
            // the buffer.
            gzip.close()
            val bytes = output.toByteArray()
            output.flush()
            output.close()
            // Base64.DEFAULT inserts line breaks into the encoded text.
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
