/*
 * Wraps the WeChat open SDK for three flows: login through SendAuth, authorization by launching a
 * mini program, and app payment. One IWXAPI is kept in mIWXAPI and is created by init the first
 * time any flow runs, so the appId of that first call stays in effect. Each flow checks that the
 * API exists and that WeChat is installed and recent enough. It then observes one of the three
 * SingleLiveEvent fields with the activity as lifecycle owner and sends its request. The outcome
 * arrives later as a WeChatResp posted to that event and becomes IAuthListener or IPayListener
 * calls.
 */
package com.zalrotia.pay.wx

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.zalrotia.pay.ErrorCode
import com.zalrotia.pay.IAuthListener
import com.zalrotia.pay.IPayListener
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PrePayResult
import com.zalrotia.pay.WeChatResp
import com.zalrotia.pay.hui8fang.Hui8Fang
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xy.common.ext.debugLog
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.command.SingleLiveEvent

import java.util.UUID

import org.json.JSONObject

object WeChatPay {

    /**
     * Each event feeds only the observers of its own flow: payCallback is observed by startWXPay,
     * authCallback by startAuth and launchCallback by hui8FangAuth.
     */
    var payCallback = SingleLiveEvent<WeChatResp>()
    var authCallback = SingleLiveEvent<WeChatResp>()
    var launchCallback = SingleLiveEvent<WeChatResp>()
    /**
     * Null until init runs; every flow calls init only while this is null, so a later call with a
     * different appId reuses the existing instance.
     */
    private var mIWXAPI: IWXAPI? = null //微信支付sdk

    /**
     * Set by startPay and read by the payment success observer; a second startPay overwrites it,
     * so success reports the latest order number, while the cancel and fail paths use the
     * prePayResult captured in their own closure.
     */
    var outTradeNo: String? = null

    /**
     * Returns the shared instance, or null before init has run.
     */
    fun getWXApi(): IWXAPI? {
        return mIWXAPI
    }

    /**
     * 检测微信功能
     */
    private fun checkWx(): Boolean {
        // Requires mIWXAPI to be non-null, since it is dereferenced with !!; each caller returns
        // early when it is null. The check fails when WeChat is not installed or when its
        // supported API level is below the fixed threshold.
        return when {
            !mIWXAPI!!.isWXAppInstalled -> {
                false
            }

            // 支持支付的最低微信版本
            mIWXAPI!!.wxAppSupportAPI < 570425345 -> {
                false
            }

            else -> {
                true
            }
        }
    }


    /**
     * Creates the API from the application context and registers appId. Returns true only when
     * registerApp reported true; the callers here ignore this result and test mIWXAPI for null
     * instead, so a registration that returns false still lets a flow continue.
     */
    fun init(context: Context, appId: String?): Boolean {
        mIWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, appId)
        val result = mIWXAPI?.registerApp(appId)
        "微信支付 registerApp = $result , appId = $appId".debugLog("XPay")
        return result == true
    }

    /**
     * Authorizes through a mini program instead of SendAuth. Both early failures call authFail
     * with authMsg set and the caller's webViewUuid and trackData. Later results come through
     * launchCallback: cancel maps to authCancel, ERR_OK to authSuccess directly, and any other
     * code to authFail.
     */
    fun hui8FangAuth(activity: FragmentActivity, params: Hui8Fang,
                     webViewUuid: String? = null, trackData: String? = null,
                     authListener: IAuthListener?) {

        if (mIWXAPI == null) {
            init(activity, params.appId)
        }
        if (mIWXAPI == null) {
            "微信初始化失败".debugLog()
            kotlin.run {
                authListener?.authFail(AuthResult().apply {
                    this.authMsg = "微信初始化失败"
                    this.webViewUuid = webViewUuid
                    this.trackData = trackData
                })
            }
            return
        }

        //判断本地是否安装微信，以及微信版本号是否支持
        if (!checkWx()) {
            "未安装微信或者微信版本过低".debugLog()
            kotlin.run {
                authListener?.authFail(AuthResult().apply {
                    this.authMsg = "未安装微信或者微信版本过低"
                    this.webViewUuid = webViewUuid
                    this.trackData = trackData
                })
            }
            return
        }
        // The observer copies the response into an AuthResult: resultStatus is the error code as
        // text, memo is the message or "" when null, result is the authCode, and webViewUuid and
        // trackData echo the caller's values.
        launchCallback.observe(activity) {
            val authResult = AuthResult().apply {
                this.resultStatus = it.errorCode.toString()
                this.memo = it.message ?: ""
                this.result = it.authCode
                this.authType = "1"
                this.webViewUuid = webViewUuid
                this.trackData = trackData
            }

            when (it.errorCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL ->  {
                    //用户取消
                    "wechat : errorCode = ${it.errorCode} [授权取消], extMsg = ${it.extMsg}, trackData = ${authResult.trackData}".debugLog("XPay")
                    kotlin.run {
                        authListener?.authCancel(authResult)
                    }
                }
                BaseResp.ErrCode.ERR_OK -> {
                    //用户同意
                    "wechat : errorCode = ${it.errorCode} [授权成功],extMsg = ${it.extMsg}, trackData = ${authResult.trackData}".debugLog("XPay")
                    authListener?.authSuccess(authResult)
                }
                else -> {
                    //错误
                    "wechat : errorCode = ${it.errorCode} [授权异常] ,extMsg = ${it.extMsg},  message = ${it.message}, trackData = ${authResult.trackData}".debugLog("XPay")
                    authListener?.authFail(authResult)
                }
            }
        }

        // The launch goes through a fresh IWXAPI created from the activity and params.appId, not
        // through mIWXAPI, and the sendReq result is not checked.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, params.appId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = params.gh_id; // 填小程序原始id
        // The path is built as "path?query"; with path pages/index and query id=7 it becomes
        // pages/index?id=7.
        req.path = "${params.path}?${params.query}"; //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。

        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        iwxapi.sendReq(req) //拉起小程序
    }


    /**
     * Runs the same init and install checks as hui8FangAuth, then sends a SendAuth request. On
     * ERR_OK the result is passed with the listener to PayManager.wechatUserAuth instead of
     * calling authSuccess here.
     */
    fun startAuth(activity: FragmentActivity,
                  appId: String,
                  webViewUuid: String? = null,
                  trackData: String? = null,
                  authListener: IAuthListener?) {
        if (mIWXAPI == null) {
            init(activity, appId)
        }
        if (mIWXAPI == null) {
            "微信初始化失败".debugLog()
            kotlin.run {
                authListener?.authFail(AuthResult().apply {
                    this.authMsg = "微信初始化失败"
                    this.webViewUuid = webViewUuid
                    this.trackData = trackData
                })
            }
            return
        }

        //判断本地是否安装微信，以及微信版本号是否支持
        if (!checkWx()) {
            "未安装微信或者微信版本过低".debugLog()
            kotlin.run {
                authListener?.authFail(AuthResult().apply {
                    this.authMsg = "未安装微信或者微信版本过低"
                    this.webViewUuid = webViewUuid
                    this.trackData = trackData
                })
            }
            return
        }

        authCallback.observe(activity) {
            val authResult = AuthResult().apply {
                this.resultStatus = it.errorCode.toString()
                this.memo = it.message ?: ""
                this.result = it.authCode
                this.authType = "1"
                this.webViewUuid = webViewUuid
                this.trackData = trackData
            }

            when (it.errorCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL ->  {
                    //用户取消
                    "wechat : errorCode = ${it.errorCode} [授权取消], trackData = ${authResult.trackData}".debugLog("XPay")
                    kotlin.run {
                        authListener?.authCancel(authResult)
                    }
                }
                BaseResp.ErrCode.ERR_OK -> {
                    //用户同意
                    "wechat : errorCode = ${it.errorCode} [授权成功], trackData = ${authResult.trackData}".debugLog("XPay")
                    PayManager.wechatUserAuth(authResult, authListener)
                }
                else -> {
                    //错误
                    "wechat : errorCode = ${it.errorCode} [授权异常] , message = ${it.message}, trackData = ${authResult.trackData}".debugLog("XPay")
                    authListener?.authFail(authResult)
                }
            }
        }

        var start = System.currentTimeMillis()
        "微信授权 start = $start".debugLog("XPay")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // A random UUID is used as the state of each request; nothing in this object compares it
        // with the response.
        req.state = UUID.randomUUID().toString()
        req.transaction = "auth"
        mIWXAPI?.sendReq(req)
        val payReq = PayReq()
        // The logged sendReq value is the return of this PayReq send, not of the auth request
        // above.
        val sendReq = mIWXAPI!!.sendReq(payReq)
        "微信授权 end = ${System.currentTimeMillis()}".debugLog("XPay")
        "微信授权 total = ${System.currentTimeMillis() - start}".debugLog("XPay")
        "微信授权 sendReq = $sendReq".debugLog("XPay")

        // awakenPlat always receives a fixed true, whatever either sendReq returned; the activity
        // is not used inside let.
        activity.let {
            authListener?.awakenPlat(1, webViewUuid, true, trackData)
        }
    }

    /**
     * Expects prePayStr to be a JSON object with non-empty appId, partnerId, prepayId, nonceStr,
     * timeStamp and sign. Null or empty text fails with CODE_1001, and a missing or empty key
     * fails with CODE_1006. Any exception thrown while parsing or starting payment, such as from
     * malformed JSON, ends in payError with CODE_1007.
     */
    fun startPay(activity: FragmentActivity,
                 webViewUuid: String? = null,
                 prePayResult: PrePayResult,
                 payListener: IPayListener?) {
        val prePayStr = prePayResult.prePayStr
        if (prePayStr.isNullOrEmpty()) {
            //参数为空
            kotlin.run {
                payListener?.payFail(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1001.CODE, ErrorCode.CODE_1001.MSG)
            }
            return
        }
        outTradeNo = prePayResult.outTradeNo
        try {
            // optString returns "" for an absent key, so a missing field and an empty one both
            // fail the check below; an input of {"appId":"x"} stops there with CODE_1006.
            val jsonObject = JSONObject(prePayResult.prePayStr!!)
            if (TextUtils.isEmpty(jsonObject.optString("appId"))
                || TextUtils.isEmpty(jsonObject.optString("partnerId"))
                || TextUtils.isEmpty(jsonObject.optString("prepayId"))
                || TextUtils.isEmpty(jsonObject.optString("nonceStr"))
                || TextUtils.isEmpty(jsonObject.optString("timeStamp"))
                || TextUtils.isEmpty(jsonObject.optString("sign"))) {
                "微信支付缺少参数或参数为空".debugLog()
                kotlin.run {
                    payListener?.payFail(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1006.CODE, ErrorCode.CODE_1006.MSG)
                }
                return
            }

            startPay(activity,
                webViewUuid,
                jsonObject.optString("appId"),
                jsonObject.optString("partnerId"),
                jsonObject.optString("prepayId"),
                jsonObject.optString("nonceStr"),
                jsonObject.optString("timeStamp"),
                jsonObject.optString("sign"),
                prePayResult,
                payListener)
        } catch (e: Exception) {
            e.printStackTrace()
            kotlin.run {
                payListener?.payError(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1007.CODE, ErrorCode.CODE_1007.MSG, e)
            }
        }
    }

    /**
     * Checks its six arguments for emptiness, reporting CODE_1006, before handing over to
     * startWXPay.
     */
    private fun startPay(activity: FragmentActivity,
                         webViewUuid: String? = null,
                         appId: String,
                         partnerId: String,
                         prepayId: String,
                         nonceStr: String,
                         timeStamp: String,
                         sign: String,
                         prePayResult: PrePayResult,
                         payListener: IPayListener?) {
        if (appId.isNullOrEmpty()
            || partnerId.isNullOrEmpty()
            || prepayId.isNullOrEmpty()
            || nonceStr.isNullOrEmpty()
            || timeStamp.isNullOrEmpty()
            || sign.isNullOrEmpty()) {
            "微信支付缺少参数或参数为空".debugLog()
            kotlin.run {
                payListener?.payFail(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1006.CODE, ErrorCode.CODE_1006.MSG)
            }
            return
        }

        startWXPay(activity, webViewUuid, appId, partnerId, prepayId, nonceStr, timeStamp, sign, prePayResult, payListener)
    }

    /**
     * Initializes with the order's appId only if no API exists yet. A still-null API maps to
     * CODE_1008, and WeChat missing or too old maps to CODE_1009.
     */
    private fun startWXPay(activity: FragmentActivity,
                           webViewUuid: String? = null,
                           appId: String,
                           partnerId: String,
                           prepayId: String,
                           nonceStr: String,
                           timeStamp: String,
                           sign: String,
                           prePayResult: PrePayResult,
                           payListener: IPayListener?) {

        if (mIWXAPI == null) {
            init(activity, appId)
        }
        if (mIWXAPI == null) {
            "微信初始化失败".debugLog()
            kotlin.run {
                payListener?.payFail(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1008.CODE, ErrorCode.CODE_1008.MSG)
            }
            return
        }

        //判断本地是否安装微信，以及微信版本号是否支持
        if (!checkWx()) {
            "未安装微信或者微信版本过低".debugLog()
            kotlin.run {
                payListener?.payFail(webViewUuid, prePayResult.outTradeNo, ErrorCode.CODE_1009.CODE, ErrorCode.CODE_1009.MSG)
            }
            return
        }

        // Only ERR_OK, ERR_USER_CANCEL and ERR_COMM are handled; any other code posted to
        // payCallback produces no listener call. Cancel and fail send the code as text, 0 when
        // null, together with the message or "".
        payCallback.observe(activity) {
            when (it.errorCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    "wechat : errorCode = ${it.errorCode} [支付成功]".debugLog("XPay")
                    kotlin.run {
                        // Reports the shared outTradeNo field rather than prePayResult.outTradeNo.
                        payListener?.paySuccess(webViewUuid, outTradeNo)
                    }
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    "wechat : errorCode = ${it.errorCode} [支付取消]".debugLog()
                    kotlin.run {
                        payListener?.onPayCancel(
                            webViewUuid,
                            prePayResult.outTradeNo,
                            (it.errorCode ?: 0).toString(),
                            it.message ?: ""
                        )
                    }
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    "wechat : errorCode = ${it.errorCode} [支付异常] , message = ${it.message}".debugLog()
                    kotlin.run {
                        payListener?.payFail(webViewUuid, prePayResult.outTradeNo, (it.errorCode ?: 0).toString(), it.message ?: "")
                    }
                }
            }
        }

        var start = System.currentTimeMillis()
        "微信支付 start = $start".debugLog("XPay")
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        // packageValue is the fixed Sign=WXPay, and the other fields are passed through exactly as
        // parsed from prePayStr.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        val sendReq = mIWXAPI!!.sendReq(req)
        "微信支付 end = ${System.currentTimeMillis()}".debugLog("XPay")
        "微信支付 total = ${System.currentTimeMillis() - start}".debugLog("XPay")
        "微信支付 sendReq = $sendReq".debugLog("XPay")

        activity.let {
            // Unlike startAuth, this passes the real sendReq result to awakenPlat, so false here
            // means the pay request could not be sent.
            payListener?.awakenPlat(1, webViewUuid, sendReq)
        }
    }
}
