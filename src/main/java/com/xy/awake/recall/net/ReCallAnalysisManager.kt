/*
 * Sends analytics events over HTTP from one shared instance. pushEvent starts a coroutine that
 * creates the EventApiService from a client built for an environment-specific base URL, wraps the
 * caller's properties in an event JSON with SDK, device and identity fields, uploads it, and
 * reports the result or failure to an optional ReCallBack. Identity fields come from the current
 * KeyConst, which setKey can replace, so each event reflects the key set before that event is
 * built.
 */
package com.xy.awake.recall.net

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.net.service.EventApiService
import com.xy.awake.recall.utils.NetUtils
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.network.NetworkManager
import java.util.Random
import kotlinx.coroutines.GlobalScope

class ReCallAnalysisManager private constructor() {
    /**
     * Dev config takes precedence over test; any other setting uses the HTTPS endpoint.
     */
    private val baseUrl = if (XBaseConfig.isDev){
        "http://localdev.events.example"
    }else if(XBaseConfig.isTest){
        "http://events.example"
    }else{
        "https://events.example"
    }

    private var mRetrofitClient = NetworkManager.buildWithBaseUrl(baseUrl, "XAnalytics")

    var keyConst = KeyConst()
    companion object {
        // Single shared instance, created on first access under a lock.
        val instance: ReCallAnalysisManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ReCallAnalysisManager()
        }
    }

    /**
     * Builds an id of the form distinct_timestamp_suffix, where the suffix is the last four digits
     * of the zero-padded random number; e.g. 42 becomes "000042" and then "0042". A new id is made
     * for every event.
     */
    private fun createSessionId(): String {
        var str: String? = "0000${Random().nextInt(10000)}"
        if (str!!.length > 4) str = str.substring(str.length - 4)
        return "${keyConst.DISTINCT_ID}_" + "${System.currentTimeMillis()}_${str}"
    }

    private fun getJsonObject(eventName:String,jsonObject: JSONObject): JSONObject {
        val ts = System.currentTimeMillis()

        var caller: String? = null
        // Records the class, method, file and line of the first stack frame, joined by ##, as the
        // SDK detail.
        val stack = Exception().stackTrace
        if ( stack.size> 1) {
            val ste = stack[0]
            caller = String.format(
                "%s##%s##%s##%s", ste.className, ste.methodName, ste.fileName, ste.lineNumber
            )
        }

        val jsonEvent = JSONObject()

        jsonEvent["event_time"] = ts
        jsonEvent["type"] = "track"
        jsonEvent["distinct_id"] = keyConst.DISTINCT_ID
        jsonEvent["event_code"] = eventName

        val sdkJson = JSONObject()
        sdkJson["\$sdk"] = "Android"
        sdkJson["\$sdk_version"] = "1.0.1"
        sdkJson["\$sdk_detail"] = caller
        jsonEvent["sdk_info"] = sdkJson

        val base_info = JSONObject()
        base_info["\$os"] = "Android"
        val deviceInfo = DeviceInfo
        base_info["\$os_version"] = deviceInfo.osVersion
        base_info["\$manufacturer"] = deviceInfo.manufacturer
        base_info["\$os_firm"] = deviceInfo.brand
        base_info["\$os_firm_version"] = deviceInfo.osVersion
        base_info["\$brand"] = deviceInfo.brand
        base_info["\$app_version"] = XBaseConfig.appVersion
        base_info["\$screen_width"] = XBaseConfig.screenWidth
        base_info["\$screen_height"] = XBaseConfig.screenHeight
        val carrier = deviceInfo.carrier
        if (!TextUtils.isEmpty(carrier)) {
            base_info["\$carrier"] = carrier
        }

        // A non-blank configured device id wins over the one read from the device.
        base_info["\$device_id"] = if (!keyConst.DEVICE_ID.isNullOrBlank()) {
            keyConst.DEVICE_ID
        } else {
            deviceInfo.deviceId
        }

        base_info["\$user_id"]=keyConst.USER_ID
        // The distinct id falls back from user id to configured device id to the device's own id.
        base_info["\$distinct_id"]=if (!keyConst.USER_ID.isNullOrBlank()) {
            keyConst.USER_ID
        } else {
            if(!keyConst.DEVICE_ID.isNullOrBlank()){
                keyConst.DEVICE_ID
            }else{
                deviceInfo.deviceId
            }
        }

        if (!keyConst.DISTINCT_ID.isNullOrBlank()) {
            base_info["biz_distinct_id"] = keyConst.DISTINCT_ID
        }

        base_info["\$user_agent"] = deviceInfo.userAgent
        base_info["\$model"] = deviceInfo.model
        base_info["\$esn"] = deviceInfo.esn
        val netType = NetUtils.networkType(XBaseConfig.application!!)
        netType?.let { base_info["\$network_type"] = netType }
        base_info["\$imei"] = deviceInfo.imei
        base_info["\$imsi"] = deviceInfo.imei
        base_info["\$mac"] = deviceInfo.mac
        base_info["\$meid"] = deviceInfo.meid
        base_info["\$serial"] = deviceInfo.serial
        base_info["\$android_id"] = deviceInfo.androidId

        base_info["\$session_id"] = createSessionId()
        jsonEvent["base_info"] = base_info

        val data_info = JSONObject()

        // Copies every caller property as-is into data_info.
        val entries:Set<Map.Entry<String,Any>> = jsonObject.entries
        entries.forEach { e-> data_info[e.key] = e.value }

        jsonEvent["data_info"] = data_info
        return jsonEvent
    }

    private fun uploadEvent(
        eventName: String,
        jsonObject: JSONObject,
        reCallBack: ReCallBack<Unit>? = null
    ) {
        // The event JSON is built inside the launched block, so its timestamp and session id are
        // taken when the block runs; the second block hands the error to onFail.
        GlobalScope.safeLaunch(
            {
                val service = mRetrofitClient.createService(EventApiService::class.java)
                val event = getJsonObject(eventName,jsonObject)
                val result = service.uploadEvent(event)
                reCallBack?.onSuccess(result)
            },
            {
                reCallBack?.onFail(it)
            })
    }

    fun pushEvent(eventName:String,properties: JSONObject, reCallBack: ReCallBack<Unit>? = null) {
        uploadEvent(eventName,properties,reCallBack)
    }

    /**
     * Only events built after this call pick up the new key values.
     */
    fun setKey(key: KeyConst){
        keyConst =key
    }
}
