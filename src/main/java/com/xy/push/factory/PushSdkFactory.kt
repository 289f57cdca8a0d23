/*
 * Builds a push SDK by reflection from the class name held in its SDK_TYPE, and returns null when
 * the class cannot be loaded or built or is not an IPushSDK.
 */
package com.xy.push.factory

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.push.base.IPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.rcdc.exception.CatchExceptionManager

object PushSdkFactory {
    fun createPushSDK(type: SDK_TYPE): IPushSDK? {
        debugLog("PushSDKFactory:createPushSDK 创建 ${type.name} 开始", "XPush")
        try {
            // The class needs a public no-argument constructor; a missing class or constructor
            // throws, goes to CatchExceptionManager, then falls through to the error log.
            val constructor = Class.forName(type.sdkName).getConstructor()
            if (constructor != null) {
                val obj = constructor.newInstance()
                if (obj != null)
                    if (obj is IPushSDK) {
                        debugLog("PushSDKFactory:createPushSDK success 创建 ${type.name} 成功", "XPush")
                        return obj
                    }
            }
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
        errorLog("PushSDKFactory:createPushSDK failed ${type.name}创建失败,原因可能是未集成该厂商sdk", "XPush")
        return null
    }
}
