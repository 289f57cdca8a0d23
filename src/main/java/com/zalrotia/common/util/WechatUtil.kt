package com.zalrotia.common.util

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import f.k.a.o

/**
 * 微信SDK: 注册、登录(回调经 WXEntryActivity 以 "login" 事务返回 code)
 */
object WechatUtil {

    /** 应用在微信开放平台的 appId (与 WebEventManager 授权所用一致) */
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    val iWxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(XBaseConfig.application, APP_ID, true) }

    /** 向微信注册应用 */
    fun init() {
        val registered = iWxApi.registerApp(APP_ID)
        "微信 registerApp = $registered".debugLog("WechatUtil")
    }

    fun isWeChatInstalled(): Boolean = iWxApi.isWXAppInstalled

    /** 拉起微信授权登录 */
    fun login() {
        if (!isWeChatInstalled()) {
            o.i("未安装微信或者微信版本过低")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login_${System.currentTimeMillis()}"
        req.transaction = "login"
        iWxApi.sendReq(req)
    }
}
