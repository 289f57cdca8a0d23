/*
 * Builds analytics payloads for each stage of an ad's life (SDK init, request, fill, readiness
 * check, show attempt, show, play, click, close, splash timeout) and sends each one through
 * AnalysisManager.track under its own event name. Every public method creates a fresh JSONObject
 * from the nullable load config, mediation eCPM info and error it is given, then passes it
 * straight to track. The object keeps no state of its own. The only shared input is
 * XAdManager.adConfig, which decides whether the raw ad info string is attached.
 * adReadyRequestShowFail is the one method that sends two events, in a set order.
 */
package com.zalrotia.xadv4.utils

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv4.bean.AdError
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadConfigByReward
import com.zalrotia.xadv4.manage.XAdManager
import com.xy.analytics.sdk.AnalysisManager
import org.json.JSONObject

object XAdTrackUtils {


     // Parses the ecpm string (unparsable values count as 0) and scales it down by 100
     private fun getEcpm(ecpm:String):Float{
        val ecpm = ecpm.toFloatOrNull() ?: 0f
        return  ecpm / 100;
    }


    /**
     * Records a click as "iaa_ad_click". Either argument may be null. Each field then comes out
     * null, and org.json's put removes the key for a null value, so the event is still sent with
     * those keys left out.
     */
    fun adClick(adLoadConfig: AdLoadConfig?, adInfo: MediationAdEcpmInfo?) {
        JSONObject().apply {
            put("iaa_custom_name", adInfo?.sdkName)
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            put("iaa_batch_id", adLoadConfig?.adOrderNo)
            put("iaa_segment_id",adInfo?.segmentId)
            put("iaa_ab_test_id",adInfo?.abTestId)
            put("iaa_slot_id",adInfo?.slotId)
            // The eCPM is only scaled when adInfo and its ecpm are both present. Otherwise the key
            // is omitted rather than sent as 0.
            put("iaa_ecpm", adInfo?.ecpm?.let { getEcpm(it) })
            // Only reqBiddingType == 1 gives "bidding". Any other value, and a null adInfo, gives
            // "fixed".
            put("iaa_slot_type", if (adInfo?.reqBiddingType == 1) "bidding" else "fixed")
            // The smart cast gives access to bizParams only on reward configs, so iaa_extra is
            // absent for every other config type.
            if (adLoadConfig is AdLoadConfigByReward){
                put("iaa_extra",adLoadConfig.bizParams)
            }
            put("iaa_scenario_batch_id",adLoadConfig?.adTransNo)
            // Comparing with true makes a null adConfig and a null flag both skip ad_message. When
            // the flag is on, ad_message holds adInfo's toString text.
            if (XAdManager.adConfig?.isUploadTopOnAdInfo == true){
                put("ad_message",adInfo?.toString())
            }
        }.let {
            AnalysisManager.getInstance().track("iaa_ad_click",it)
        }
    }

    /**
     * Sends the same field set as adClick under "iaa_ad_closed", so a change to one payload
     * usually needs the same change in the other.
     */
    fun adClosed(adLoadConfig: AdLoadConfig?, adInfo: MediationAdEcpmInfo?) {
        JSONObject().apply {
            put("iaa_custom_name", adInfo?.sdkName)
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            put("iaa_batch_id", adLoadConfig?.adOrderNo)
            put("iaa_segment_id",adInfo?.segmentId)
            put("iaa_ab_test_id",adInfo?.abTestId)
            put("iaa_slot_id",adInfo?.slotId)
            put("iaa_ecpm", adInfo?.ecpm?.let { getEcpm(it) })
            put("iaa_slot_type", if (adInfo?.reqBiddingType == 1) "bidding" else "fixed")
            if (adLoadConfig is AdLoadConfigByReward){
                put("iaa_extra",adLoadConfig.bizParams)
            }
            put("iaa_scenario_batch_id",adLoadConfig?.adTransNo)
            if (XAdManager.adConfig?.isUploadTopOnAdInfo == true){
                put("ad_message",adInfo?.toString())
            }
        }.let {
            AnalysisManager.getInstance().track("iaa_ad_closed",it)
        }
    }

    /**
     * A failed fill has no mediation info, so there are no ecpm, slot or network fields. The retry
     * counter and the caller-measured consume value are what set this event apart. The error code
     * and desc come from AdError, not AdErrorClient.
     */
    fun adFillFail(adLoadConfig: AdLoadConfig?,consume: Long,adError: AdError?) {
        JSONObject().apply {
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            put("iaa_batch_id", adLoadConfig?.adOrderNo)
            put("iaa_retry_count", adLoadConfig?.loadFailRetryTime)
            put("iaa_time_consuming", consume)
            if (adLoadConfig is AdLoadConfigByReward){
                put("iaa_extra",adLoadConfig.bizParams)
            }
            put("iaa_error_code",adError?.code)
            put("iaa_error_msg",adError?.desc)
        }.let {
            AnalysisManager.getInstance().track("iaa_traffic_error",it)
        }
    }

    /**
     * Sends the adClick fields plus the retry count and elapsed time, but no
     * iaa_scenario_batch_id, under "iaa_traffic_suc".
     */
    fun adFillSuccess(adLoadConfig: AdLoadConfig?, adInfo: MediationAdEcpmInfo?, consume: Long) {
        JSONObject().apply {
            put("iaa_custom_name", adInfo?.sdkName)
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            put("iaa_batch_id", adLoadConfig?.adOrderNo)
            put("iaa_segment_id",adInfo?.segmentId)
            put("iaa_ab_test_id",adInfo?.abTestId)
            put("iaa_slot_id",adInfo?.slotId)
            put("iaa_ecpm", adInfo?.ecpm?.let { getEcpm(it) })
            put("iaa_slot_type", if (adInfo?.reqBiddingType == 1) "bidding" else "fixed")
            if (adLoadConfig is AdLoadConfigByReward){
                put("iaa_extra",adLoadConfig.bizParams)
            }
            put("iaa_retry_count",adLoadConfig?.loadFailRetryTime)
            put("iaa_time_consuming",consume)
            if (XAdManager.adConfig?.isUploadTopOnAdInfo == true){
                put("ad_message",adInfo?.toString())
            }
        }.let {
            AnalysisManager.getInstance().track("iaa_traffic_suc",it)
        }
    }

    /**
     * status and errorMsg are written as given. A call that leaves errorMsg at its null default
     * sends no iaa_error_msg key.
     */
    fun adInit(consume: Long,status: Int,errorMsg: String? = null) {
        JSONObject().apply {
            put("iaa_time_consuming", consume)
            put("iaa_status", status)
            put("iaa_error_msg", errorMsg)
        }.let {
            AnalysisManager.getInstance().track("iaa_ad_init",it)
        }
    }

    /**
     * Play errors take an AdError (code/desc), while show errors below take an AdErrorClient
     * (errorCode/errorMsg).
     */
    fun adPlayError(adLoadConfig: AdLoadConfig?, adInfo: MediationAdEcpmInfo?,adError: AdError?) {
        JSONObject().apply {
            put("iaa_custom_name", adInfo?.sdkName)
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            put("iaa_batch_id", adLoadConfig?.adOrderNo)
            put("iaa_segment_id",adInfo?.segmentId)
            put("iaa_ab_test_id",adInfo?.abTestId)
            put("iaa_slot_id",adInfo?.slotId)
            put("iaa_ecpm", adInfo?.ecpm?.let { getEcpm(it) })
            put("iaa_slot_type", if (adInfo?.reqBiddingType == 1) "bidding" else "fixed")
            if (adLoadConfig is AdLoadConfigByReward){
                put("iaa_extra",adLoadConfig.bizParams)
            }
            put("iaa_scenario_batch_id",adLoadConfig?.adTransNo)
            put("iaa_error_code",adError?.code)
            put("iaa_error_msg",adError?.desc)
            if (XAdManager.adConfig?.isUploadTopOnAdInfo == true){
                put("ad_message",adInfo?.toString())
            }
        }.let {
            AnalysisManager.getInstance().track("iaa_ad_play_error",it)
        }
    }

    fun adPlayStart(adLoadConfig: AdLoadConfig?, adInfo: MediationAdEcpmInfo?) {

        JSONObject().apply {
            put("iaa_custom_name", adInfo?.sdkName)
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            put("iaa_batch_id", adLoadConfig?.adOrderNo)
            put("iaa_segment_id",adInfo?.segmentId)
            put("iaa_ab_test_id",adInfo?.abTestId)
            put("iaa_slot_id",adInfo?.slotId)
            put("iaa_ecpm", adInfo?.ecpm?.let { getEcpm(it) })
            put("iaa_slot_type", if (adInfo?.reqBiddingType == 1) "bidding" else "fixed")
            if (adLoadConfig is AdLoadConfigByReward){
                put("iaa_extra",adLoadConfig.bizParams)
            }
            put("iaa_scenario_batch_id",adLoadConfig?.adTransNo)
            if (XAdManager.adConfig?.isUploadTopOnAdInfo == true){
                put("ad_message",adInfo?.toString())
            }
            // The backslash escapes Kotlin's string template, so the key is literally
            // "$event_time". Its value is the wall-clock time at the moment this payload is built.
            put("\$event_time", System.currentTimeMillis())
        }.let {
            AnalysisManager.getInstance().track("iaa_ad_play_start",it)
        }
        
    }

    /**
     * readySource is free text chosen by the caller. The wrapper methods below pass
     * "iaa_entry_scenario", "ad_show" or "ad_show_after_load". Unlike the other adInfo payloads,
     * this one has no iaa_slot_id.
     */
    fun adReady(adLoadConfig: AdLoadConfig?, adInfo: MediationAdEcpmInfo?,readySource:String?,isReady:Boolean,error: AdErrorClient? = null) {
        JSONObject().apply {
            put("iaa_custom_name", adInfo?.sdkName)
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            // For example, isReady false sends iaa_status 0 along with any error fields.
            put("iaa_status",if (isReady) 1 else 0)
            put("iaa_batch_id", adLoadConfig?.adOrderNo)
            put("iaa_segment_id",adInfo?.segmentId)
            put("iaa_ab_test_id",adInfo?.abTestId)
            put("iaa_ecpm", adInfo?.ecpm?.let { getEcpm(it) })
            put("iaa_slot_type", if (adInfo?.reqBiddingType == 1) "bidding" else "fixed")
            if (adLoadConfig is AdLoadConfigByReward){
                put("iaa_extra",adLoadConfig.bizParams)
            }
            put("iaa_scenario_batch_id",adLoadConfig?.adTransNo)
            put("iaa_is_ready_source",readySource)
            put("iaa_error_code",error?.errorCode)
            put("iaa_error_msg",error?.errorMsg)
            if (XAdManager.adConfig?.isUploadTopOnAdInfo == true){
                put("ad_message",adInfo?.toString())
            }
        }.let {
            AnalysisManager.getInstance().track("iaa_is_ready",it)
        }
    }

    fun adReadyEntryScenario(
        adLoadConfig: AdLoadConfig?, adInfo: MediationAdEcpmInfo?,isReady: Boolean,
        error: AdErrorClient? = null)
    {
        // adReady returns Unit, so this return only forwards the call with the fixed readySource.
        return adReady(adLoadConfig, adInfo,"iaa_entry_scenario",isReady,error)
    }

    fun adReadyRequestShowFail(
        adLoadConfig: AdLoadConfig?, adInfo: MediationAdEcpmInfo?,
        adError: AdErrorClient, showAfterLoad:Boolean = false){
        // adReady goes first with isReady forced to false, then the show-attempt error follows.
        // Both use the same error and the same after-load flag, so one failure produces
        // "iaa_is_ready" followed by "iaa_show_attempt_error" with matching source strings.
        adReady(adLoadConfig,adInfo, if (showAfterLoad) "ad_show_after_load" else "ad_show",false,adError)
        adRequestShowFail(adLoadConfig, adError, showAfterLoad)
    }

    /**
     * A plain request only carries config fields. The retry count lets repeated requests for one
     * adOrderNo be told apart.
     */
    fun adRequest(loadConfig: AdLoadConfig?) {
        JSONObject().apply {
            put("iaa_ad_format",loadConfig?.adType?.topOnName)
            put("iaa_placement_id",loadConfig?.adId)
            put("iaa_batch_id", loadConfig?.adOrderNo)
            put("iaa_retry_count", loadConfig?.loadFailRetryTime)
        }.let {
            AnalysisManager.getInstance().track("iaa_traffic_req",it)
        }
    }

    /**
     * Carries only the format, placement and scenario batch id, which the later show and readiness
     * events repeat for matching.
     */
    fun adRequestEntry(adLoadConfig: AdLoadConfig?) {
        JSONObject().apply {
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            put("iaa_scenario_batch_id",adLoadConfig?.adTransNo)
        }.let {
            AnalysisManager.getInstance().track("iaa_entry_scenario",it)
        }
    }

    /**
     * error defaults to null, which leaves out both error keys. afterLoad maps to the same two
     * source strings as adReady's callers use.
     */
    fun adRequestShowFail(adLoadConfig: AdLoadConfig?, error: AdErrorClient? = null, afterLoad:Boolean = false){
        JSONObject().apply {
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            put("iaa_error_code",error?.errorCode)
            put("iaa_error_msg",error?.errorMsg)
            if (adLoadConfig is AdLoadConfigByReward){
                put("iaa_extra",adLoadConfig.bizParams)
            }
            put("iaa_scenario_batch_id",adLoadConfig?.adTransNo)
            put("iaa_is_ready_source", if (afterLoad) "ad_show_after_load" else "ad_show")
        }.let {
            AnalysisManager.getInstance().track("iaa_show_attempt_error",it)
        }
    }

    /**
     * Shares the payload of adRequestStartShow and differs only in the event name
     * "iaa_show_attempt_suc".
     */
    fun adRequestShowSuccess(adLoadConfig: AdLoadConfig?, afterLoad:Boolean = false) {
        JSONObject().apply {
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            if (adLoadConfig is AdLoadConfigByReward){
                put("iaa_extra",adLoadConfig.bizParams)
            }
            put("iaa_scenario_batch_id",adLoadConfig?.adTransNo)
            put("iaa_is_ready_source", if (afterLoad) "ad_show_after_load" else "ad_show")
        }.let {
            AnalysisManager.getInstance().track("iaa_show_attempt_suc",it)
        }
    }


    /**
     * Marks the start of a show attempt. Success or failure of the attempt is reported by the two
     * methods above.
     */
    fun adRequestStartShow(adLoadConfig: AdLoadConfig?, afterLoad:Boolean = false) {
        JSONObject().apply {
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            if (adLoadConfig is AdLoadConfigByReward){
                put("iaa_extra",adLoadConfig.bizParams)
            }
            put("iaa_scenario_batch_id",adLoadConfig?.adTransNo)
            put("iaa_is_ready_source", if (afterLoad) "ad_show_after_load" else "ad_show")
        }.let {
            AnalysisManager.getInstance().track("iaa_show_attempt",it)
        }
    }

    /**
     * afterLoad has a default but comes before the required consume, so a caller relying on the
     * default must pass consume by name.
     */
    fun adShow(adLoadConfig: AdLoadConfig?, adInfo: MediationAdEcpmInfo?, afterLoad:Boolean = false,consume: Long) {
        JSONObject().apply {
            put("iaa_custom_name", adInfo?.sdkName)
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            put("iaa_batch_id", adLoadConfig?.adOrderNo)
            put("iaa_segment_id",adInfo?.segmentId)
            put("iaa_ab_test_id",adInfo?.abTestId)
            put("iaa_slot_id",adInfo?.slotId)
            put("iaa_ecpm", adInfo?.ecpm?.let { getEcpm(it) })
            put("iaa_slot_type", if (adInfo?.reqBiddingType == 1) "bidding" else "fixed")
            if (adLoadConfig is AdLoadConfigByReward){
                put("iaa_extra",adLoadConfig.bizParams)
            }
            put("iaa_scenario_batch_id",adLoadConfig?.adTransNo)
            put("iaa_time_consuming",consume)
            put("iaa_is_ready_source", if (afterLoad) "ad_show_after_load" else "ad_show")
            if (XAdManager.adConfig?.isUploadTopOnAdInfo == true){
                put("ad_message",adInfo?.toString())
            }
            // Stamped at build time, as in adPlayStart, so the time reflects when adShow runs.
            put("\$event_time", System.currentTimeMillis())
        }.let {
            AnalysisManager.getInstance().track("iaa_show",it)
        }
    }

    /**
     * adError is non-null here, so the error code and message keys are written whenever the
     * error's own fields are non-null.
     */
    fun adShowError(adLoadConfig: AdLoadConfig?, adInfo: MediationAdEcpmInfo?,afterLoad:Boolean = false,adError: AdErrorClient) {
        JSONObject().apply {
            put("iaa_custom_name", adInfo?.sdkName)
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            put("iaa_batch_id", adLoadConfig?.adOrderNo)
            put("iaa_segment_id",adInfo?.segmentId)
            put("iaa_scenario_batch_id",adLoadConfig?.adTransNo)
            put("iaa_ab_test_id",adInfo?.abTestId)
            put("iaa_slot_id",adInfo?.slotId)
            put("iaa_ecpm", adInfo?.ecpm?.let { getEcpm(it) })
            put("iaa_slot_type", if (adInfo?.reqBiddingType == 1) "bidding" else "fixed")
            if (adLoadConfig is AdLoadConfigByReward){
                put("iaa_extra",adLoadConfig.bizParams)
            }
            put("iaa_error_code",adError.errorCode)
            put("iaa_error_msg",adError.errorMsg)
            put("iaa_is_ready_source", if (afterLoad) "ad_show_after_load" else "ad_show")
            if (XAdManager.adConfig?.isUploadTopOnAdInfo == true){
                put("ad_message",adInfo?.toString())
            }
        }.let {
            AnalysisManager.getInstance().track("iaa_show_error",it)
        }
    }

    /**
     * The ad info is used only for the optional ad_message. No eCPM or network fields are sent on
     * a splash timeout.
     */
    fun adSplashTimeOut(adLoadConfig: AdLoadConfig?, adInfo: MediationAdEcpmInfo?,consume: Long) {
        JSONObject().apply {
            put("iaa_ad_format",adLoadConfig?.adType?.topOnName)
            put("iaa_placement_id",adLoadConfig?.adId)
            put("iaa_batch_id", adLoadConfig?.adOrderNo)
            put("iaa_time_consuming", consume)
            if (XAdManager.adConfig?.isUploadTopOnAdInfo == true){
                put("ad_message",adInfo?.toString())
            }
        }.let {
            AnalysisManager.getInstance().track("iaa_splash_ad_time_out",it)
        }
    }
}
