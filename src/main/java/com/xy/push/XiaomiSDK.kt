/*
 * Binds the shared push interface to Xiaomi push on devices where OSUtils.isMiui is true. init
 * stores the context and listener and calls openLog. It then reads MI_APP_ID and MI_APP_KEY from
 * manifest metadata and passes them, possibly null, to h.I. On other devices it only logs.
 */
package com.xy.push

import android.content.Context

import androidx.annotation.Keep

import com.xy.common.ext.infoLog
import com.xy.push.base.IPushSDK
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.utils.OSUtils
import com.xy.push.utils.Utils

import f.y.c.a.g_2
import f.y.c.a.h

@Keep
internal class XiaomiSDK : IPushSDK() {
    var mToken: String = ""

    override fun getToken(): String = mToken

    lateinit var mContext: Context

    var mOnRegisterListener: OnRegisterListener? = null
    private val METADATA_MI_APP_ID = "MI_APP_ID"
    private val METADATA_MI_APP_KEY = "MI_APP_KEY"
    /**
     * Read only by openLog, which init calls, so it must be set through setDebugMode before init
     * to take effect.
     */
    var debug = false

    override fun init(context: Context, onRegisterListener: OnRegisterListener?) {
        this.mContext = context
        this.mOnRegisterListener = onRegisterListener
        openLog()

        if (isSupport(context)) {
            context.also {
                val selfAppId: String? = Utils.getMetaData(it, METADATA_MI_APP_ID)
                val selfAppKey: String? = Utils.getMetaData(it, METADATA_MI_APP_KEY)
                h.I(it, selfAppId, selfAppKey)
            }
        } else {
            infoLog("初始化xiaomi不支持")
        }


    }

    override fun isSupport(context: Context): Boolean {
        return OSUtils.isMiui()
    }

    /**
     * 强制打开log
     */
     fun openLog() {
        // Uses mContext, so it works only after init has assigned it.
        if (debug) {
            g_2.b(mContext, Logger2())
        }
    }

    override fun openNotificationSetting() {
        Utils.openNotificationSetting(mContext)
    }

    override fun setDebugMode(debug: Boolean) {
        //需要再初始化前调用
        this.debug = true
    }
}
