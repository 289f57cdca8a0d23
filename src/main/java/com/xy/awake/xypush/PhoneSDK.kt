/*
 * Reports a vendor push channel token, such as HUAWEI, VIVO, OPPO or XIAOMI, to the backend under
 * the key channel_token. The token and channel are stored and posted only when uploadToken sees a
 * new token. updateKeyConst repeats the upload with the stored values once the base class holds
 * the new key. Each upload body carries an optional channel code, the app package, app_key, the
 * SDK version and the key fields from KeyConstHelper.
 */
package com.xy.awake.xypush

import android.content.Context
import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.base.IPushSDK
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.net.ReCallBack
import com.xy.awake.recall.net.ReCallNetManager
import com.xy.awake.recall.net.bean.CommonResponse
import com.xy.awake.recall.utils.KeyConstHelper
import com.xy.common.ext.debugLog
import com.xy.common.ext.infoLog
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.recall.R

/**
 * Keeps this class and its name when code shrinking runs.
 */
@Keep
final class PhoneSDK : IPushSDK() {
    /**
     * Starts as "", so a null token still counts as a change and is stored, but postUpload then
     * skips it as blank.
     */
    var mToken: String? = ""
    /**
     * Default channel used by updateKeyConst if a token is stored before any other channel is
     * given.
     */
    var mMessageType: MESSAGE_TYPE = MESSAGE_TYPE.HUAWEI

    /**
     * Maps a channel to its numeric server code. For example, OPPO gives 4, and any unlisted type
     * gives null so the field is left out.
     */
    private fun getChannelType(messageType: MESSAGE_TYPE): Int? {
        return when (messageType) {
            MESSAGE_TYPE.HUAWEI -> 2
            MESSAGE_TYPE.VIVO -> 3
            MESSAGE_TYPE.OPPO -> 4
            MESSAGE_TYPE.XIAOMI -> 5
            MESSAGE_TYPE.JPUSH -> 6
            else -> null
        }
    }

    /**
     * Only a non-blank token is sent. Success and failure are just logged, so a failed upload
     * leaves mToken set and a later identical token will not retry.
     */
    private fun postUpload(messageType: MESSAGE_TYPE, mToken: String?) {
        if (!mToken.isNullOrBlank()) {
            infoLog("PhoneSDK 上传token：" + mToken, "XPush")
            ReCallNetManager.instance.uploadPushDevice(uploadHead(messageType, mToken),
                object : ReCallBack<CommonResponse> {
                    override fun onSuccess(response: CommonResponse) {
                        debugLog("上传token成功 : token = " + mToken, "XPush")
                    }

                    override fun onFail(throwable: Throwable) {
                        debugLog("上传token失败 : token = " + mToken + "}", "XPush")
                    }

                })
        } else {
            debugLog("PhoneSDK 未拿到token，token为空", "XPush")
        }
    }

    private fun uploadHead(messageType: MESSAGE_TYPE, token: String?): JSONObject {
        val object2 = JSONObject()
        // JPushSDK sends the same field as jiguang_token.
        object2.put("channel_token", token)
        val channelType = getChannelType(messageType)
        if (channelType != null) {
            object2.put("channel_type", channelType)
        }
        object2.put("app_package", mContext?.getApplicationInfo()?.packageName)
        object2.put("app_key", app_key)
        object2.put("sdk_ver", mContext?.getString(R.string.sdk_version))

        // KeyConstHelper adds its fields only when the base class has a key.
        if (keyConst != null) {
            KeyConstHelper.putIntoObject(mContext, object2, keyConst!!)
        }

        return object2
    }

    override fun initSdk(context: Context, key: KeyConst) {
        super.initSdk(context, key)
        infoLog("PhoneSDK initSdk", "XPush")
    }

    override fun updateKeyConst(key: KeyConst) {
        super.updateKeyConst(key)
        // Sends the stored token again so the backend receives it together with the new key
        // fields.
        if (!mToken.isNullOrBlank()) {
            postUpload(mMessageType, mToken)
        }
    }

    override fun uploadToken(messageType: MESSAGE_TYPE, token: String?) {
        infoLog("PhoneSDK uploadToken ${messageType.name}, token = $token", "XPush")
        // The token alone decides whether to upload. Passing the same token with another channel
        // changes neither mMessageType nor the backend record.
        if (mToken != token) {
            mMessageType = messageType
            mToken = token
            postUpload(messageType, token)
        }
    }
}
