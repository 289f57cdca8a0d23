package com.zalrotia.common.util

import com.alibaba.fastjson.JSONObject
import com.cyvozo.ext.withContextDefault
import com.xy.common.ext.debugLog

class HapActivityStartInterceptorRequestConfigClosure2 : suspend (JSONObject?) -> Unit {
    override suspend fun invoke(json: JSONObject?) {
        "requestConfig()2".debugLog("@ACT")
        json?.also { json ->
            // Parse the rule off the main thread.
            HapActivityStartInterceptor.mQuickAppInterceptRule = withContextDefault {
                json.toJavaObject(HapActivityStartInterceptor.QuickAppInterceptRule::class.java)
            }
        }
    }
}
