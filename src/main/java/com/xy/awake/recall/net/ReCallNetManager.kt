/*
 * Builds one shared Retrofit client for the push service and exposes a single upload call on it.
 * The client is created once, inside the singleton's constructor. The host is chosen by
 * XBaseConfig.isDev at that moment. uploadPushDevice sends the JSON on GlobalScope through
 * safeLaunch and passes either the response or any thrown error to the optional callback.
 */
package com.xy.awake.recall.net

import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.net.bean.CommonResponse
import com.xy.awake.recall.net.service.PushApiService
import com.xy.common.base.XBaseConfig
import com.xy.network.NetworkManager
import com.xy.network.RetrofitClient
import kotlinx.coroutines.GlobalScope
import kotlin.LazyThreadSafetyMode

class ReCallNetManager {

    private var mRetrofitClient: RetrofitClient

    companion object {
        /**
         * The synchronized lazy builds the instance on first access only, and the private
         * constructor makes this the only way to get it.
         */
        val instance: ReCallNetManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ReCallNetManager()
        }
    }

    private constructor() {

        mRetrofitClient = NetworkManager.buildWithBaseUrl(
            if (XBaseConfig.isDev) {
                "http://localdev.pushservice.example"
            } else {
                "https://pushservice.example"
            },
            "XPush"
        )
    }

    fun uploadPushDevice(jsonObject: JSONObject, reCallBack: ReCallBack<CommonResponse>? = null) {
        // On GlobalScope the callbacks run off the main thread. A null response makes !! throw, so
        // onFail runs instead of onSuccess.
        GlobalScope.safeLaunch(block = {
            val pushService = mRetrofitClient.createService(PushApiService::class.java)
            val commonResponseObject = pushService.uploadPushDeivce(jsonObject)
            reCallBack?.onSuccess(commonResponseObject!!)
        }, fail = {
            reCallBack?.onFail(it)
        })
    }

}
