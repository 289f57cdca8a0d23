/*
 * Receives the ad SDK's init result and moves each outcome onto the main dispatcher before
 * reporting it through XAdManager.initAdCallback. Success also starts ad preloading and
 * foreground/background tracking.
 */
package com.zalrotia.xadv4.manage

import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zalrotia.xadv4.adLoad.XAdLoadManager
import com.xy.common.ext.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 广告sdk初始化后的回调
 */
class XAdManagerInitAdSDKClosure : TTAdSdk.Callback {
    override fun fail(code: Int, errorMsg: String?) {
        // A fresh scope is created per call. Failure reports code 100 to the callback regardless
        // of the SDK's own code.
        CoroutineScope(Dispatchers.Main).launch {
            debugLog("广告初始化失败 code = $code , errorMsg = $errorMsg", "adLoad")
            debugLog("广告初始化失败:errorMsg = $errorMsg", "adLoad")
            XAdManager.initAdCallback?.invoke(false, 100, errorMsg)
        }
    }

    override fun success() {
        CoroutineScope(Dispatchers.Main).launch {
            Log.d("monitor1", "initAdSDK end")
            debugLog("广告初始化成功", "adLoad")
            // preloadAd is called before initAdCallback hears of success, so listeners run after
            // preloading has been requested.
            XAdLoadManager.preloadAd()

            XAdManager.run {
                initAdCallback?.invoke(true, null, null)
                //初始化广告前后台判断
                AdBackstageManager.initAdBackstage(adFrontAndBackListener)
            }
        }
    }
}
