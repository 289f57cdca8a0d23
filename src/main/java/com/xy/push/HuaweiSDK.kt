/*
 * Huawei push adapter for IPushSDK. init keeps the context and listener. Only when OSUtils.isEmui
 * reports support does it enable HMS automatic initialization, and it logs the outcome under the
 * XPush tag either way. getToken returns mToken, which starts as an empty string.
 */
package com.xy.push

import android.content.Context

import androidx.annotation.Keep

import com.huawei.hms.push.HmsMessaging
import com.xy.common.ext.debugLog
import com.xy.push.base.IPushSDK
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.utils.OSUtils
import com.xy.push.utils.Utils

/**
 * 华为
 **/
@Keep
class HuaweiSDK : IPushSDK() {
    lateinit var mContext: Context
    var mOnRegisterListener: OnRegisterListener? = null
    var mToken: String = ""

    override fun init(context: Context, onRegisterListener: OnRegisterListener?) {
        mContext = context
        mOnRegisterListener = onRegisterListener
        // This default message stays in place when the device is not EMUI.
        var msg = "初始化huawei不支持"
        if (isSupport(context)) {
            msg = "初始化huawei成功"
            HmsMessaging.getInstance(mContext).setAutoInitEnabled(true)
        }
        debugLog(msg, "XPush")
    }

    /**
     * 华为推送不处理调试模式
     */
    override fun setDebugMode(debug: Boolean) {
    }

    /**
     * 发现PushSDK SDK对应的Token
     */
    override fun getToken(): String = mToken

    /**
     * 发现PushSDK当前手机系统是否支持该推送
     */
    override fun isSupport(context: Context): Boolean =
        OSUtils.isEmui()

    /**
     * 发现PushSDK打开通知权限管理
     */
    override fun openNotificationSetting() {
        // mContext is lateinit, so calling this before init throws
        // UninitializedPropertyAccessException.
        Utils.openNotificationSetting(mContext)
    }
}
