/*
 * Builds a push SDK by reflection from the class name held by an SDK_FACTORY value, using that
 * class's no-argument constructor.
 */
package com.xy.awake.recall.factory

import com.xy.awake.recall.base.IPushSDK
import com.xy.awake.recall.consts.SDK_FACTORY
import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.rcdc.exception.CatchExceptionManager

internal object PushSDKFactory {

    internal fun createPushSDK(sdkFactory: SDK_FACTORY): IPushSDK? {
        try {
            val sdk = Class.forName(sdkFactory.sdkName).getConstructor().newInstance()
            // A created object that is not an IPushSDK is dropped and, like a failed lookup, ends
            // in the failure log and null.
            if (sdk is IPushSDK) {
                debugLog("创建 ${sdk.javaClass.simpleName} " + "成功",  tag = "XPush")
                return sdk
            }
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
            e.errorLog(tag = "XPush")
        }
        debugLog("创建 ${sdkFactory.sdkName} " + "失败",  tag = "XPush")
        return null
    }
}
