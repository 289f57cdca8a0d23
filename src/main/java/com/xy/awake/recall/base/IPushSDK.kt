/*
 * Base class for push SDK adapters. initSdk stores the context and key, creates notification
 * channels on Android O and later, and reads the app key from manifest metadata. It throws if that
 * key is blank. onMessage turns a raw message into a model through Converter, builds a view
 * through NFViewFactory, and shows it with the stored context. initSdk must run first, or
 * onMessage drops messages silently.
 */
package com.xy.awake.recall.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.utils.Utils
import com.xy.awake.xypush.notification.NFViewFactory
import com.xy.awake.xypush.notification.bean.BaseNFView
import com.xy.common.ext.infoLog
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

/**
 * 描述:统一SDK处理类:
 *
 */
abstract class IPushSDK : IInItialize, IPushManager {
    /**
     * 上下文
     */
    var mContext: Context? = null
    /**
     * Overwritten in initSdk from the JIUBA_APP_KEY metadata. A null or blank value there makes
     * initSdk throw.
     */
    var app_key: String? = ""

    var keyConst: KeyConst? = null
    /**
     * Does nothing below API 26, where NotificationChannel does not exist. Creating a channel
     * whose id already exists does not create a duplicate, so repeated init calls do not add
     * channels.
     */
    private fun initNFChannel(context: Context) {
        // 渠道初始化
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannel(
                    BaseNFView.CHANNEL_DEFAULT_ID,
                    BaseNFView.CHANNEL_DEFAULT_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannel(
                    BaseNFView.CHANNEL_MGS_ID,
                    BaseNFView.CHANNEL_MSG_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
            /** 获取该应用需要初始化的小米渠道名称 */
            val xiaomiChannelName =
                Utils.getMetaData(context, BaseNFView.CHANNEL_MSG_XIAOMI_CHANNEL) /** 有就用该名称就行， 没有就新建一个id为[CHANNEL_MGS_XIAOMI_SYS_ID]的小米渠道通道  */
            // A non-empty metadata value becomes the Xiaomi system channel id. A missing or empty
            // one falls back to CHANNEL_MGS_XIAOMI_SYS_ID.
            if (xiaomiChannelName != null && xiaomiChannelName.isNotEmpty()) {
                NotificationManagerCompat.from(context).createNotificationChannel(
                    NotificationChannel(
                        xiaomiChannelName,
                        BaseNFView.CHANNEL_MSG_XIAOMI_SYS_NAME,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            } else {
                NotificationManagerCompat.from(context).createNotificationChannel(
                    NotificationChannel(
                        BaseNFView.CHANNEL_MGS_XIAOMI_SYS_ID,
                        BaseNFView.CHANNEL_MSG_XIAOMI_SYS_NAME,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            }
            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannel(
                    BaseNFView.CHANNEL_MGS_XIAOMI_IM_ID,
                    BaseNFView.CHANNEL_MSG_XIAOMI_IM_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
    }

    override fun initSdk(context: Context, key: KeyConst) {
        this.mContext = context
        keyConst = key
        // 初始化通知栏通道
        initNFChannel(context)
        // 获取 key 的值
        app_key = Utils.getMetaData(context, "JIUBA_APP_KEY")
        // 为空时，抛出异常
        if (app_key.isNullOrBlank()) {
            // Thrown only after mContext, keyConst and the channels are already set, so those stay
            // assigned when init fails.
            throw Resources.NotFoundException("you have not set this Nimbus APPKEY")
        }
        infoLog("IPushSDK initSdk:app_key:" + app_key, "XPush")
    }

    override fun onMessage(messageType: MESSAGE_TYPE, message: Any?) {
        // If the converter returns null, or the factory returns no view, nothing is shown.
        val converter = Converter.converter(messageType, message)
        converter?.let {
            val nFview = NFViewFactory.createNFView(it)
            nFview?.let {
                // mContext is null before initSdk, so a message arriving that early is skipped.
                mContext?.apply { it.showNFView(this) }
            }
        }
    }

    open fun updateKeyConst(key: KeyConst) {
        this.keyConst = key
    }
}
