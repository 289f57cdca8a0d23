/*
 * Sets up and starts the AppLog SDK with the given app id and channel. It is written as a suspend
 * lambda, and the CoroutineScope it receives goes unused. All options are set on InitConfig, and
 * the instance is handed over, before AppLog.init runs.
 */
package com.zalrotia.xadv4.manage

import android.content.Context
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import f.e.b.a.a_2
import kotlinx.coroutines.CoroutineScope

class XAdManagerInitJuLiangSDKClosure(
    private val sdkAppId: String,
    private val channel: String,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val config = InitConfig(sdkAppId, channel)
        config.setUriConfig(0)
        // IMEI collection and automatic event tracking stay off in every build. Only logging
        // differs, depending on XBaseConfig.isDev.
        config.setImeiEnable(false)
        config.setAutoTrackEnabled(false)
        if(XBaseConfig.isDev){
            config.setLogEnable(true)
        }else{
            config.setLogEnable(false)
        }
        config.setEnablePlay(true)
        AppLog.setEncryptAndCompress(true)

        // 传入AppLog实例
        a_2.b().c(context,AppLog.getInstance())

        // init comes last so it receives the fully configured InitConfig.
        AppLog.init(context,config)
        debugLog("巨量广告sdk初始化完成", "adLoad")
    }
}
