/*
 * OPPO (HeyTap) push adapter for IPushSDK. setDebugMode only stores a flag that init later passes
 * to HeytapPushManager.init, so it must be called before init to have any effect. When the device
 * supports HeyTap push, init reads the app key and secret through Utils.getMetaData. It then
 * registers with a callback that saves the token and forwards it to the listener, and finally
 * requests notification permission. Otherwise it only logs that OPPO is unsupported.
 */
package com.xy.push

import android.content.Context

import androidx.annotation.Keep

import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.xy.awake.recall.plugin.XyCallBackResultService
import com.xy.common.ext.infoLog
import com.xy.push.base.IPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.utils.Utils

/**
 * oppo
 **/
@Keep
class OppoSDK : IPushSDK() {
    private val METADATA_OPPO_APP_KEY = "OPPO_APP_KEY"
    private val METADATA_OPPO_APP_SECRET = "OPPO_APP_SECRET"

    var debug = false

    /**
     * The type is nullable because the register callback may deliver a null token; getToken turns
     * null into an empty string.
     */
    var mToken: String? = ""

    /**
     * 发现PushSDK需要做初始化调用的配置项需要打开
     */
    override fun setDebugMode(debug: Boolean) {
        this.debug = debug
    }

    /**
     * 发现PushSDK SDK对应的Token
     */
    override fun getToken(): String = mToken ?: ""

    /**
     * 初始化OPPO推送sdk
     */
    override fun init(context: Context, onRegisterListener: OnRegisterListener?) {
        // SDK calls use the application context, while the support check below passes the original
        // context.
        val applicationContext = context.applicationContext
        HeytapPushManager.init(applicationContext, debug)

        //判断是否支持oppo推送
        if (HeytapPushManager.isSupportPush(context)) {
            val appKey = Utils.getMetaData(applicationContext, METADATA_OPPO_APP_KEY)
            val appSecret = Utils.getMetaData(applicationContext, METADATA_OPPO_APP_SECRET)

            HeytapPushManager.register(
                applicationContext, appKey, appSecret,
                XyCallBackResultService(object : ICallBackResultService {
                    // The token is stored even when it is null, but the listener is notified only
                    // for a non-null token, tagged SDK_TYPE.OPPO.
                    override fun onRegister(code: Int, s: String?) {
                        infoLog("初始化oppo成功,token:$s", "XPush")
                        mToken = s
                        s?.let {
                            onRegisterListener?.onRegister(SDK_TYPE.OPPO, s)
                        }

                    }

                    override fun onUnRegister(i: Int) {

                    }

                    override fun onGetPushStatus(i: Int, i1: Int) {

                    }

                    override fun onGetNotificationStatus(i: Int, i1: Int) {

                    }

                    // Errors are only logged: mToken keeps its previous value and the listener is
                    // not called.
                    override fun onError(p0: Int, p1: String?) {
                        infoLog("初始化oppo错误,p0 = $p0 , p1 = $p1", "XPush")
                    }

                    override fun onSetPushTime(code: Int, result: String?) {
                    }
                })
            )
            HeytapPushManager.requestNotificationPermission()
        } else {
            infoLog("初始化oppo不支持", "XPush")
        }
    }

    /**
     * 发现PushSDK当前手机系统是否支持该推送
     */
    override fun isSupport(context: Context): Boolean = HeytapPushManager.isSupportPush(context)

    /**
     * 打开通知权限管理
     */
    override fun openNotificationSetting() {
        HeytapPushManager.openNotificationSettings()
    }
}
