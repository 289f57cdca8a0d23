/*
 * Reports ad events and fetches ad configuration through AdRequestApi, and keeps the results in
 * XAdDataStoreManager. Each public method builds its parameters, starts a request via the
 * `request` extension, and handles success or error in lambdas or closure objects. postAdInfo
 * AES-encrypts a JSON payload, Base64-encodes it and signs it with an MD5 over the timestamp and
 * data. requestAdIds fills the bizAdType-to-id and bizAdType-to-count maps, and postAdInfo later
 * changes single entries in them. requestAdInitData sends a first-run flag only once, because it
 * clears the persisted flag before the request is sent.
 */
package com.zalrotia.xadv4.net

import android.content.Context
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv4.bean.AdInitConfigResponseData
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadConfigByReward
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.network.ext.request
import com.xy.xframework.extensions.getMD5
import java.lang.reflect.Type
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdRequestApiResult {

    /**
     * Encrypts with AES in ECB mode with PKCS5 padding, using the raw key bytes as the key, so the
     * key length must be one that AES accepts. Any exception is printed and turned into a null
     * result.
     */
    private fun encrypt(content: ByteArray, key: ByteArray): ByteArray? {
        return try {
            val c = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val key1 = SecretKeySpec(key, "AES")
            c.init(Cipher.ENCRYPT_MODE, key1)
            c.doFinal(content)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Fires the pre-order request without a toast and keeps only error data. A null config sends
     * null for both parameters.
     */
    fun orderPreV2(adLoadConfig: AdLoadConfigByReward?) {
        AdRequestApi.orderPreV2(
            adPrimeId = adLoadConfig?.adId,
            bizParams = adLoadConfig?.serviceData
        ).request(
            showToast = false,
            error = {
                if (it.code == 670) {
                    // A null or empty message leaves the tip stored earlier in place.
                    if ((it.message ?: "").isNotEmpty()) {
                        XAdDataStoreManager.adBlackManTip = it.message.toString()
                    }
                } else if (it.code == 671) {
                    if ((it.message ?: "").isNotEmpty()) {
                        XAdDataStoreManager.adRewardAdEveryDayTopLimitTip = it.message.toString()
                        // Stores the time of the limit message next to its text, so both come from
                        // the same error response.
                        XAdDataStoreManager.adRewardAdEveryDayTopLimitTime = System.currentTimeMillis()
                    }
                }
            }
        )
    }

    /**
     * Builds the report map, encrypts its JSON, signs it and posts it. Every exception inside is
     * caught and printed, so a failure here never reaches the caller.
     */
    fun postAdInfo(adLoadConfig: AdLoadConfig?, adInfo: MediationAdEcpmInfo?) {
        try {
            val hashMap = HashMap<String, Any?>()
            val currentTime = System.currentTimeMillis()

            val userId = XAdManager.getUserId()
            hashMap["userId"] = userId
            hashMap["bizAdType"] = adLoadConfig?.bizAdType
            hashMap["adPrime"] = adLoadConfig?.adId
            hashMap["adCodeBits"] = adInfo?.slotId
            hashMap["adPlatformId"] = adInfo?.sdkName
            // A non-numeric ecpm string becomes null instead of throwing, for example "12.5" gives
            // 12.5 and "abc" gives null.
            hashMap["ecpm"] = adInfo?.ecpm?.toDoubleOrNull()
            hashMap["profitShareFlag"] = "1"
            hashMap["orderNo"] = adLoadConfig?.adOrderNo
            hashMap["reqTimestamp"] = currentTime
            val json = JSON.toJSONString(hashMap)
            val byte = json.toByteArray(Charsets.UTF_8)
            // The AES key is the UTF-8 bytes of the configured key string.
            val key = XAdManager.ad_user_predict_ecpm_aes_key.toByteArray(Charsets.UTF_8)
            val encryptBytes = encrypt(byte, key)
            val base64Str = Base64.encodeToString(encryptBytes, Base64.NO_WRAP)
            // The signed text joins the same timestamp and Base64 data that are sent. For example,
            // time 12345 and data "QUJD" give the MD5 of "aupecTimestamp=12345&data=QUJD".
            val sign = "aupecTimestamp=$currentTime&data=$base64Str".getMD5(true)

            debugLog("aupec = $json ,userId = $userId","adLoad")
            AdRequestApi.postAdInfo(
                aupecTimestamp = currentTime.toString(),
                data = base64Str,
                aupecKey = sign,
                test = json
            ).request(
                successForData = {
                    val bizAdType = it?.bizAdType ?: ""
                    val adPrimeId = it?.adPrimeId ?: ""
                    val adPrimeCount = it?.count ?: 0L
                    if (bizAdType.isNotEmpty() && adPrimeId.isNotEmpty()) {
                        // Copies the stored map, changes the entry and assigns it back, so the
                        // store's setter receives a whole new map. The id and count are written
                        // only when both the type and the id are non-empty.
                        val adTypeIdMap = XAdDataStoreManager.bizAdTypeKeyIdMap.toMutableMap()
                        adTypeIdMap[bizAdType] = adPrimeId
                        XAdDataStoreManager.bizAdTypeKeyIdMap = adTypeIdMap
                        val adTypeCountMap = XAdDataStoreManager.bizAdTypeKeyCountMap.toMutableMap()
                        adTypeCountMap[bizAdType] = adPrimeCount
                        XAdDataStoreManager.bizAdTypeKeyCountMap = adTypeCountMap
                    }
                }
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The callback runs after either an error or a success, even when the body is empty or parsing
     * fails.
     */
    fun requestAdIds(clientFirstFlag: String, callBack: (() -> Unit)? = null) {
        debugLog("请求广告位接口:开始,clientFirstFlag = $clientFirstFlag","adLoad")
        AdRequestApi.getAdConfig(
            clientFirstFlag
        ).request(
            error = {
                callBack?.invoke()
            },
            successForData = {
                if ((it ?: "").isNotEmpty()) {
                    // A parse failure is caught, so callBack still runs below.
                    try {
                        val json = JSON.parseObject(it)
                        val adPrimeDataJson = json.getString("adPrimeData")
                        // A raw Map class is used as the target type, so value types are not
                        // checked when parsing.
                        val type1: Type = MutableMap::class.java
                        XAdDataStoreManager.bizAdTypeKeyIdMap = JSON.parseObject<MutableMap<String, String>>(
                            adPrimeDataJson,
                            type1
                        )
                        debugLog("获取到广告数据：$adPrimeDataJson","adLoad")

                        val adPrimeDataCountJson = json.getString("adPrimeDataCount")
                        val type12: Type = MutableMap::class.java
                        // The count map is assigned only after the id map has been stored, so an
                        // exception here leaves a new id map with an old count map.
                        XAdDataStoreManager.bizAdTypeKeyCountMap = JSON.parseObject<MutableMap<String, Long>>(
                            adPrimeDataCountJson,
                            type12
                        )
                        debugLog("获取到广告次数：$adPrimeDataCountJson","adLoad")
                    } catch (ex: Exception) {
                        ex.toString()
                    }
                }
                callBack?.invoke()
            }
        )
    }

    /**
     * The callback receives null on error. On success it is handed to
     * AdRequestApiResultRequestAdInitDataClosure2.
     */
    fun requestAdInitData(callBack: ((AdInitConfigResponseData?) -> Unit)? = null) {
        debugLog("广告初始化配置接口请求开始","adLoad")
        val hashMap: HashMap<String, String> = hashMapOf()
        hashMap["firstFlag"] = "0"
        // The flag is cleared before the request runs, so "1" goes out only on the first call,
        // even if that request fails. Every later call sends "0".
        if (XAdDataStoreManager.isFirstInitAd) {
            hashMap["firstFlag"] = "1"
            XAdDataStoreManager.isFirstInitAd = false
        }
        AdRequestApi.requestAdInitData(
            hashMap
        ).request(
            error = {
                debugLog("广告初始化配置接口请求结束，失败","adLoad")
                callBack?.invoke(null)
            },
            successForData = AdRequestApiResultRequestAdInitDataClosure2(callBack)
        )
    }

    /**
     * Runs the risk request closure on a new IO-dispatcher scope that nothing keeps, so the caller
     * gets no handle to cancel it.
     */
    fun requestRisk(context: Context,callback: (()->Unit)?=null) {
        CoroutineScope(Dispatchers.IO).launch(block = AdRequestApiResultRequestRiskClosure(context, callback))
    }

    /**
     * Picks a base URL from the build flags and sends the three values to it. The result goes to
     * AdRequestApiResultUploadAdInfoClosure.
     */
    fun uploadAdInfo(tId:String?,tNode:String?,tBuid:String?) {
        var tBaseUrl = ""
        // isDev is checked first, so it takes priority when isTest is also set.
        if (XBaseConfig.isDev){
            tBaseUrl = "http://localdev.adserver.example/apiclient/addt/zcoll"
        }else if (XBaseConfig.isTest){
            tBaseUrl = "http://adserver.example/apiclient/addt/zcoll"
        }else{
            tBaseUrl = "https://adserver.example/apiclient/addt/zcoll"
        }

        if (XBaseConfig.isTest) {
            tBaseUrl.replace("https:", "http:")
        }
        AdRequestApi.getZColl(
            tBaseUrl,
            tId,
            tNode,
            tBuid
        ).request(
            false,
            successForData = AdRequestApiResultUploadAdInfoClosure()
        )
    }
}
