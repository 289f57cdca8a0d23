/*
 * Collects device risk checks into a JSON object and posts it with the app's signature MD5 through
 * AdRequestApi.requestRisk. Each check is stored as "1" for an abnormal state or "0" for a normal
 * one. The checks run one after another inside the suspend call, before the request is built. The
 * callback runs on both error and success, so the caller can continue whatever the outcome.
 */
package com.zalrotia.xadv4.net

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.xy.common.utils.DeviceUtils
import com.xy.common.utils.EmutorUtils
import com.xy.network.ext.request
import kotlinx.coroutines.CoroutineScope

class AdRequestApiResultRequestRiskClosure(
    private val context: Context,
    private val callback: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The SIM flag goes only into headParams and is never added to deviceRiskData, which is the
     * object that gets sent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val headParams = mutableMapOf<String, String>()

        val deviceRiskData = JSONObject()
        // app的debug版本校验（1：异常，0：正常）
        deviceRiskData["applsDebugVersion"] = if (DeviceUtils.isDebugVersion(context)) "1" else "0"
        val isRoot = if (DeviceUtils.isRooted()) {
            "1"
        } else {
            "0"
        }
        // 设备是否被root（1：异常，0：正常）
        deviceRiskData["devicelsRoot"] = isRoot
        // 设备是否开启开发者模式（1：异常，0：正常）
        deviceRiskData["deviceAdbEnable"] = if (DeviceUtils.isOpenDeveloperMode(context)) {
            "1"
        } else {
            "0"
        }
        // 设备是否存在WIFI代理（1：异常，0：正常）
        deviceRiskData["deviceWifiProxy"] =
            if (DeviceUtils.isWifiProxy()) {
                "1"
            } else {
                "0"
            }
        // 设备是否运行在模拟器（1：异常，0：正常）
        deviceRiskData["deviceRunningInEmulator"] =
            if (EmutorUtils.isEmulator(context)) {
                "1"
            } else {
                "0"
            }
        // 设备是否开启了双开/分身
        val isDoubleOpen = DeviceUtils.isDoubleOpen(context)
        deviceRiskData["isVirtualDoubleOpen"] = if (isDoubleOpen) "1" else "0"
        // 设备是否有sim卡（只记录在本地参数中，不随请求上报）
        headParams["deviceExistSim"] = if (DeviceUtils.hasSim(context)) {
            "1"
        } else {
            "0"
        }

        // The body nests the flags under resultData next to clientpks. For example, on a rooted
        // emulator devicelsRoot and deviceRunningInEmulator are "1" and any check that passes
        // stays "0".
        AdRequestApi.requestRisk(JSONObject().apply {
            put("clientpks", DeviceUtils.getSignatureMD5(context))
            put("resultData", deviceRiskData)
        }).request(error = {
            callback?.invoke()
        }, successForData = {
            callback?.invoke()
        })
    }
}
