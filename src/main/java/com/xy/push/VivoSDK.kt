/*
 * Binds the shared push interface to the vivo push client. init runs only on vivo devices whose
 * client reports support. It initializes the client, checks its manifest setup, then turns push on
 * and handles the result code in a callback. Code 0 with a non-empty registration id becomes the
 * token and is reported to the listener as SDK_TYPE.VIVO.
 */
package com.xy.push

import android.content.Context
import android.text.TextUtils

import androidx.annotation.Keep

import com.vivo.push.PushClient
import com.xy.awake.recall.plugin.XyPushActionListener
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog
import com.xy.push.base.IPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.utils.OSUtils
import com.xy.push.utils.Utils
import com.xy.rcdc.exception.CatchExceptionManager

@Keep
class VivoSDK  : IPushSDK() {
    lateinit var mContext: Context
    /**
     * Lateinit, so getToken throws until the callback has stored a registration id.
     */
    lateinit var mToken:String
    override fun getToken(): String = mToken

    override fun init(context: Context, onRegisterListener: OnRegisterListener?) {
        mContext = context
        if (OSUtils.isVivo() && PushClient.getInstance(context).isSupport()) {
            PushClient.getInstance(context).initialize()
            try {
                PushClient.getInstance(context)
                    .checkManifest()
            } catch (e: Exception) {
                // A manifest error is reported and logged, but push is still turned on afterwards.
                CatchExceptionManager.throwException(e)
                errorLog("vivo init 配置有错误，" + e.message, "XPush")
            }
            PushClient.getInstance(context).turnOnPush(XyPushActionListener(PushClient.getInstance(context), turnOnPush@{ i ->
                if (i == 0) {
                    val regId = PushClient.getInstance(context).getRegId()
                    if (TextUtils.isEmpty(regId)) {
                        return@turnOnPush
                    }
                    infoLog("初始化vivo成功,token:$regId", "XPush")
                    mToken = regId
                    onRegisterListener?.onRegister(SDK_TYPE.VIVO, regId)
                } else {
                    infoLog("初始化vivo i = $i", "XPush")
                }
            }))
        } else {
            infoLog("初始化vivo不支持", "XPush")
        }
    }

    override fun isSupport(context: Context): Boolean {
        // Reads mContext, not the argument, so init must have run first.
        return PushClient.getInstance(mContext).isSupport()
    }

    override fun openNotificationSetting() {
        Utils.openNotificationSetting(mContext)
    }

    override fun setDebugMode(debug: Boolean) {
    }
}
