/*
 * Handles the end of ad SDK init. It announces the end on the event bus and records how long init
 * took since curTime; DramaManager starts only on success.
 */
package com.zalrotia.common

import android.util.Log

import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getString
import com.zalrotia.hlvideo.drama.DramaManager
import com.cyvozo.util.XThemeTrackUtil
import com.xy.xframework.base.XBaseApplication

import f.k.a.o

class MyApplicationRequestAdInitClosure2(private val curTime: Long) : (Boolean, Int?, String?) -> Unit {
    override fun invoke(result: Boolean, code: Int?, msg: String?) {
        Log.d("monitor1", "initAdSDK end")
        LiveEventBusKey.APP_INIT_AD.getString().post("")
        // Elapsed time is now minus curTime, so a start at 1000 ms and an end at 2500 ms give
        // 1500; the status is 1 on success and 0 on failure.
        XThemeTrackUtil.timeConsuming("init_ad", System.currentTimeMillis() - curTime, if (result) "1" else "0")
        if (result){
            //播放器初始化
            DramaManager.init(XBaseApplication.application)
        }else{
            o.i("AdSDK 初始化失败 code = $code, msg = $msg")
        }
    }
}
