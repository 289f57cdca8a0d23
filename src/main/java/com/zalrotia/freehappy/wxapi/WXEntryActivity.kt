/*
 * Receives callbacks from the WeChat Open SDK. It passes each incoming intent to the shared
 * WechatUtil.iWxApi, which calls back onReq or onResp on this activity. For sign-in responses, the
 * transaction tag picks the consumer. "login" shows a prompt via o.i or posts the code on the
 * LiveEventBus channel "wechatCode". "auth" posts a WeChatResp to WeChatPay.authCallback.
 */
package com.zalrotia.freehappy.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.util.WechatUtil
import com.zalrotia.freehappy.R
import com.zalrotia.pay.WeChatResp
import com.zalrotia.pay.wx.WeChatPay
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString

import f.k.a.o

class WXEntryActivity:Activity(),IWXAPIEventHandler{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wxentry)
        // The SDK parses the intent and calls onReq or onResp here; onCreate does not call finish
        // itself, so the activity closes only once onResp runs.
        WechatUtil.iWxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls return this one instead of the
        // launch intent.
        setIntent(intent)
        WechatUtil.iWxApi.handleIntent(intent, this)
        finish()
    }

    override fun onReq(baseResp: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        debugLog(baseResp.toJsonString(),"WXEntryActivity")
        debugLog("onResp type = ${baseResp.type}, transaction = ${baseResp.transaction}, errCode = ${baseResp.errCode}","WXEntryActivity")
        if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH.toInt()) {
            // transaction carries back the tag the request was sent with; any tag other than login
            // or auth is ignored.
            when(baseResp.transaction){
                "login" -> {
                    // Any error code other than these three falls through with no action.
                    when (baseResp.errCode) {
                        BaseResp.ErrCode.ERR_AUTH_DENIED -> o.i("请同意使用微信登录")
                        BaseResp.ErrCode.ERR_OK -> {
                            val code = (baseResp as SendAuth.Resp).code
                            // Subscribers to the wechatCode channel receive the authorization code
                            // as a String.
                            LiveEventBus.get<String>("wechatCode").post(code)
                        }
                        BaseResp.ErrCode.ERR_USER_CANCEL -> o.i("微信登录失败")
                    }
                }
                "auth" -> {
                    WeChatPay.authCallback.postValue(WeChatResp().apply {
                        errorCode = baseResp.errCode
                        message= baseResp.errStr
                        // Safe cast: if the response is not a SendAuth.Resp, authCode stays null
                        // while errorCode and message are still posted.
                        authCode = (baseResp as? SendAuth.Resp)?.code
                    })
                }
            }
        }

        if(baseResp.type==ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            val launchMiniProResp : WXLaunchMiniProgram.Resp= baseResp as WXLaunchMiniProgram.Resp
        }
        // Runs for every response type, so the activity closes after any onResp callback.
        finish()
    }

}
