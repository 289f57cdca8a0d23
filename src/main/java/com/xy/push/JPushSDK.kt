/*
 * JPush adapter for IPushSDK that reports support on every device. init stores the context and
 * listener, grants JCollection authorization, turns off auto wakeup, and then initializes
 * JPushInterface. Debug mode is passed straight to JPushInterface, and getToken returns mToken,
 * which starts empty.
 */
package com.xy.push

import android.content.Context

import androidx.annotation.Keep

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.xy.push.base.IPushSDK
import com.xy.push.interfaces.OnRegisterListener

/**
 * 极光
 **/
@Keep
class JPushSDK : IPushSDK() {
    lateinit var mContext: Context

    var mOnRegisterListener: OnRegisterListener? = null
    var mToken: String = ""

    override fun init(context: Context, onRegisterListener: OnRegisterListener?) {
        mContext = context
        mOnRegisterListener = onRegisterListener
        // These calls come before JPushInterface.init, so the settings are already in place when
        // the SDK starts.
        JCollectionAuth.setAuth(context, true)
        JCollectionAuth.enableAutoWakeup(context, false)
        JPushInterface.init(context)
    }

    /**
     * 极光推送SDK需要做初始化调用的配置项需要打开
     */
    override fun setDebugMode(debug: Boolean) {
        JPushInterface.setDebugMode(debug)
    }

    /**
     * 极光推送SDK对应的Token
     */
    override fun getToken(): String = mToken

    /**
     * 极光推送SDK当前手机系统是否支持该推送
     */
    override fun isSupport(context: Context): Boolean = true

    /**
     * 极光推送SDK打开通知权限管理
     */
    override fun openNotificationSetting() {
        // This uses mContext, so init must have run first or the lateinit access throws.
        JPushInterface.goToAppNotificationSettings(mContext)
    }
}
