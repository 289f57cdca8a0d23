/*
 * Turns events raised by a web page (a WebEvent with an mEventId and an mData payload) into native
 * actions such as analytics, routing, payment, third-party auth, sharing, reward ads and settings
 * checks. receiveWebData is the single entry point. Query ids such as "appInfo" or
 * "isAliPayInstalled" get a string answer right away. Most other ids are launched on the main
 * dispatcher through closure objects, and for those the method returns null. Payloads are parsed
 * as JSON, and ad results go back to the page as a JavaScript call string posted through the web
 * fragment.
 */
package com.zalrotia.common.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.MyApplication
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.ad.RewardAdBean
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.bean.AdResult
import com.zalrotia.common.ext.request
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.network.Request
import com.zalrotia.common.share.ShareListener
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.common.util.InsertAdShowUtils
import com.zalrotia.common.util.ShareUtil
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.common.util.WechatUtil
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PayParams
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonObjectOrNull
import com.xy.common.ext.toJsonString
import com.xy.trackInstall.TrackInstallDataStoreManager
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.bean.AuthState
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.pxToDp
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object WebEventManager {
    /**
     * observeForever has no lifecycle owner, so the observer is never removed. It starts when the
     * object is first touched and stays for the life of the process.
     */
    init {
        LiveEventBus
            .get("PayAuthLiveData", AuthResult::class.java)
            .observeForever { authResult ->
                when (authResult.authState) {
                    // Only cancelled and failed auth results are tracked. Success and any other
                    // state fall into the empty branch.
                    AuthState.AUTH_CANCEL, AuthState.AUTH_FAIL -> {
                        TrackUtil.authFail(authResult)
                    }

                    else -> {}
                }
            }
    }
    /**
     * Builds the JSON string returned for the "appInfo" query. It holds app and build identifiers,
     * install attribution values, the current page code, optional interaction tracking data, the
     * status bar height in dp, and device and user fields that depend on privacy consent.
     */
    private fun appInfo(webEvent: WebEvent): String {
        val jsonObject = JSONObject()
        jsonObject["appKey"] = XBaseConfig.appKey
        jsonObject["webId"] = webEvent.webViewUuid
        jsonObject["appPackage"] = XBaseConfig.appPackage
        jsonObject["platform"] = "android"//平台
        jsonObject["clientSystemVersion"] = DeviceInfo.osVersion
        jsonObject["appVersion"] = XBaseConfig.appVersion
        jsonObject["channel"] = AppManager.trackChannel
        jsonObject["appSecret"] = AppManager.appSecret
        jsonObject["clientChannel"] = XBaseConfig.appChannel
        jsonObject["isReleasePackage"] = true
        // Null ab values are written as empty strings, so both keys are always present in the
        // result.
        jsonObject["ab-exp"] = XBaseConfig.abExp ?: ""
        jsonObject["ab-isol"] = XBaseConfig.abIsol ?: ""
        // Attribution success is sent as the string "1" or "0", not as a JSON boolean.
        jsonObject["mapingFlag"] = if (TrackInstallDataStoreManager.trackSuccess) "1" else "0"
        jsonObject["adPlatform"] = TrackInstallDataStoreManager.trackAdPlatform
        jsonObject["advertiserId"] = TrackInstallDataStoreManager.trackAdvertiserId
        jsonObject["adCampaignId"] = TrackInstallDataStoreManager.trackAdCampaignId
        jsonObject["adCreativeId"] = TrackInstallDataStoreManager.trackAdCreativeId
        jsonObject["clientCurrentPage"] = AppManager.activityPageCode
        // trackData is added only when event_source has non-blank content. It is stored as a
        // serialised string, not a nested object, so the page has to parse it a second time.
        if (!TrackUtil.event_source.isNullOrBlank()) {
            //交互埋点
            val trackDataJsonObject = org.json.JSONObject()
            trackDataJsonObject.put("event_source", TrackUtil.event_source)
            trackDataJsonObject.put("resource_id", TrackUtil.resource_id)
            trackDataJsonObject.put("resource_name", TrackUtil.resource_name)
            jsonObject["trackData"] = trackDataJsonObject.toString()
        }
        jsonObject["statusBarHeight"] = StatusBarUtil.getStatusBarHeight(MyApplication.instance).pxToDp()
        // Before consent, the four device fields hold a fixed placeholder text, and uaUserId and
        // uaToken are left out entirely rather than blanked.
        if(DataStoreManager.isAgreeFirstRule) {
            jsonObject["deviceId"] = DeviceInfo.deviceId
            jsonObject["model"] = DeviceInfo.model
            jsonObject["brand"] = DeviceInfo.brand
            jsonObject["sysVersion"] = DeviceInfo.osVersion
            jsonObject["uaUserId"] = UserManager.userID
            // A logged-out user is sent the literal token "anonymous", but uaUserId is still
            // filled from UserManager.userID.
            jsonObject["uaToken"] = if(UserManager.isLogin) UserManager.userToken else "anonymous"
        }
        else{
            jsonObject["deviceId"] = "未通过隐私政策"
            jsonObject["model"] = "未通过隐私政策"
            jsonObject["brand"] = "未通过隐私政策"
            jsonObject["sysVersion"] = "未通过隐私政策"
        }
        return jsonObject.toJSONString()
    }
    /**
     * Expects mData shaped like {"eventName":"x","eventData":"{...}"}. eventData is read as a
     * string and re-parsed with org.json, so it must hold JSON object text. Empty input, a missing
     * field, or a parse error drops the event with nothing reported to the page.
     */
    internal fun handlePoint(webEvent: WebEvent) {
        val jsonString = webEvent.mData
        if (jsonString.isNullOrEmpty()) return
        try {
            val jsonObject = jsonString.toJsonObjectOrNull()
            val eventName: String? = jsonObject?.getString("eventName")
            val eventData: String? = jsonObject?.getString("eventData")
            if (eventName.isNullOrEmpty() || eventData.isNullOrEmpty()) return
            AnalysisManager.getInstance().track(eventName, org.json.JSONObject(eventData))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * mData is used as the route path itself, and any exception thrown while navigating is only
     * printed.
     */
    internal fun handleRouter(webEvent: WebEvent) {
        try {
            val routerPath = webEvent.mData
            if (routerPath.isNullOrEmpty()) return
            routerPath?.navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Answers whether any installed activity can handle the alipays scheme URI. With no web
     * activity, or if resolving throws, the answer is false.
     */
    private fun isAliPayInstalled(webEvent: WebEvent): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return try {
            webEvent.webActivity?.let { intent.resolveActivity(it.packageManager) } != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    private fun isShowMainTab(webEvent: WebEvent) {
        // Runs on a new main-dispatcher scope instead of on the calling thread. launchCatch takes
        // the closure for this event.
        CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerIsShowMainTabClosure(webEvent))
    }
    /**
     * The return value is the state at call time. When notifications are off, this method also
     * opens the settings screen as a side effect, so the caller gets false even if the user turns
     * them on straight afterwards.
     */
    fun notificationsEnabled(webEvent: WebEvent): Boolean {
        val isOpened = NotificationManagerCompat.from(MyApplication.instance).areNotificationsEnabled()
        if (!isOpened) {
            val intent = Intent()
            try {
                // Both branches use the same action. API 26+ passes the platform extras, while
                // older versions pass the "app_package" and "app_uid" keys.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, MyApplication.instance.packageName)
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, MyApplication.instance.applicationInfo.uid) // 新版本 8.0
                } else {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra("app_package", MyApplication.instance.packageName)
                    intent.putExtra("app_uid", MyApplication.instance.applicationInfo.uid) // 过渡版本
                }
                webEvent.webActivity?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // If starting the notification screen throws, the same intent is changed to open
                // the app details page. The extras already added stay on it, and the new data URI
                // names this package.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", MyApplication.instance.packageName, null)
                intent.putExtra("package", MyApplication.instance.packageName)
                webEvent.webActivity?.startActivity(intent)
            }
        }
        return isOpened
    }
    /**
     * Needs both a web activity and a non-empty payload. Any parse failure leaves payParams null
     * and ends the method silently.
     */
    internal fun pay(webEvent: WebEvent) {
        webEvent.webActivity ?: return
        if (webEvent.mData.isNullOrEmpty()) return
        var payParams: PayParams? = null
        try {
            // This second check also rejects a payload made only of whitespace, which passes the
            // isNullOrEmpty test above.
            if (!webEvent.mData.isNullOrBlank()) {
                payParams =
                    JSON.parseObject(webEvent.mData!!, WebEventManagerPayInlinedToObjectClosure())
            }
        } catch (e: Exception) { }
        payParams ?: return
        // The callback closure keeps the webEvent, so the payment outcome can be tied back to the
        // page that asked for it.
        PayManager.startSimplePay(payParams, WebEventManagerPayClosure1x1(webEvent))
    }
    /**
     * Only platformType "1" is handled. shareType "2" sends to WeChat moments and anything else to
     * a WeChat chat. The activity used is ActivityManager.currentActivity, not the event's web
     * activity. A null or malformed mData throws inside the try and is only printed.
     */
    internal fun share(webEvent: WebEvent) {
        try {
            val jsonObj = JSON.parseObject(webEvent.mData)
            val platform = jsonObj.getString("platformType")
            if (platform != "1") return
            val currentActivity = ActivityManager.currentActivity as? FragmentActivity ?: return
            val shareMedia = if (jsonObj.getString("shareType") == "2") {
                SHARE_MEDIA.WEIXIN_CIRCLE
            } else {
                SHARE_MEDIA.WEIXIN
            }
            //分享类型（1=网页分享，2=图片分享，3=文本分享）
            val webUrl = jsonObj.getString("webUrl")
            val shareTitle = jsonObj.getString("title")
            val description = jsonObj.getString("description")
            val imagePath = jsonObj.getString("image")
            var shareType = jsonObj.getString("styleType")
            // When styleType is missing or blank, web sharing ("1") is used. Any value other than
            // "1", "2" or "3" matches no branch and nothing is shared.
            if (shareType.isNullOrBlank()) shareType = "1"
            // The ShareUtil calls are posted to the activity's UI thread whatever thread this
            // method runs on.
            currentActivity.runOnUiThread {
                val shareListener = ShareListener()
                when (shareType) {
                    "1" -> { //网页分享
                        ShareUtil.shareWeb(
                            currentActivity,
                            shareMedia, webUrl,
                            shareTitle,
                            description,
                            imagePath,
                            shareListener
                        )
                    }
                    "2" -> { //图片分享
                        ShareUtil.sharePic(
                            currentActivity,
                            shareMedia, imagePath,
                            shareListener)
                    }
                    "3" -> { //文本分享
                        ShareUtil.shareText(
                            currentActivity,
                            shareMedia,
                            description,
                            shareListener
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    internal fun playRewardAd(webEvent: WebEvent) {
        // Searches ActivityManager.activityStore from its end for the first weak reference whose
        // activity is an MBBaseActivity. A cleared reference or no match gives null.
        val mbActivity = (ActivityManager.activityStore.reversed().firstOrNull { weak -> weak.get() is MBBaseActivity<*, *> })?.get() as? Activity
        // When there is no payload or no such activity, the page still gets a reply: an AdResult
        // carrying an error message, sent as adVerifyResult('<json>') so the H5 callback always
        // fires.
        if (webEvent.mData.isNullOrEmpty() || mbActivity == null) {
            val adResult = AdResult()
            adResult.msg = "获取广告异常，请稍后再试"
            val adVerifyResult = adResult.toJsonString()
            ("通知H5广告结果，" + adVerifyResult).debugLog("adLoad")
            val h5Code = "adVerifyResult('" + adVerifyResult + "')"
            webEvent.webFragment?.postH5(h5Code)
            return
        }
        // Unlike the early-return path, parse errors from here on are not caught inside this
        // method.
        val jsonObject = JSON.parseObject(webEvent.mData)
        val bizParams = jsonObject.getString("bizParams")
        val bonusType = jsonObject.getString("bizAdType") //广告编号
        val loadingType = jsonObject.getString("loadingType")
        // A missing or null showFailToast is treated as true, so the failure toast is shown unless
        // the page sets it to false.
        val showFailToast = jsonObject.getBoolean("showFailToast") ?: true //广告加载失败时是否显示吐司 默认显示
        val trackAdName = jsonObject.getString("adName") //广告名称
        "H5调用激励视频广告，bizAdType = ${bonusType}".debugLog("adLoad")
        // The activity found above is cast to FragmentActivity for the ad request. The result
        // callback keeps webEvent so the outcome can be posted back to the same page.
        AdManager.playRewardAd(RewardAdBean(mbActivity as FragmentActivity, bonusType).apply {
            this.bizParams = bizParams
            this.loadingType = loadingType
            this.showFailToast = showFailToast
            this.trackAdName = trackAdName
            onAdResult = WebEventManagerPlayRewardAdClosure1x1(webEvent)
        })
    }
    /**
     * Does anything only when the current activity is an MBBaseActivity. That activity is passed
     * into the closure launched on the main dispatcher.
     */
    internal fun refreshData(webEvent: WebEvent) {
        val currentActivity = ActivityManager.currentActivity
        if (currentActivity is MBBaseActivity<*, *>) {
            CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerRefreshDataClosure(currentActivity))
        }
    }
    /**
     * type 1 starts WeChat auth and any other value starts Alipay auth. bindType is read once as
     * trackDataString and goes to both flows. The Alipay flow also needs the authInfo field.
     */
    internal fun auth(webEvent: WebEvent, type: Int = 1) {
        webEvent.webActivity ?: return
        if (webEvent.mData.isNullOrEmpty()) return
        val js = JSON.parseObject(webEvent.mData)
        val trackDataString = js.getString("bindType")
        // One listener closure over webEvent serves both auth flows, so results go back to the
        // page that started them.
        val authListener = WebEventManagerAuthAuthListenerClosure(webEvent)
        if (type == 1) {
            "H5调起微信授权 , trackData = ${trackDataString}".debugLog("payFail")
            PayManager.startWxSimpleAuth(
                "YOUR_WECHAT_APP_ID",
                js.getString("bindType"), authListener
            )
        } else {
            val authInfo = js.getString("authInfo") //授权信息
            "H5调起阿里授权 , trackData = ${trackDataString}，authInfo = ${authInfo}".debugLog("payFail")
            PayManager.startAliSimpleAuth(authInfo, trackDataString, authListener)
        }
    }
    /**
     * Sends orderNo and bonusType from the payload to Request.prizeDialog. The error and success
     * callbacks both keep webEvent to reply to the page. This method is used by both the
     * "prizeDialog" and "getBonusPopInfo" ids.
     */
    private fun prizeDialog(webEvent: WebEvent) {
        val js = JSON.parseObject(webEvent.mData)
        val bizParams = js.getString("orderNo")
        val bonusType = js.getString("bonusType")
        Request.prizeDialog(bizParams, bonusType).request(
            error = WebEventManagerPrizeDialogClosure(webEvent),
            successForData = WebEventManagerPrizeDialogClosure2(webEvent)
        )
    }
    /**
     * Returns a string only for the query ids that return from the when: appInfo, the two install
     * checks, hasSignRemind and notificationsEnabled. Every other id starts an action and falls
     * through to null. Unknown ids go to a catch-all closure instead of being ignored.
     */
    fun receiveWebData(webEvent: WebEvent): String? {
        try {
            "mEventId: ${webEvent.mEventId}, mData=${webEvent.mData},currentThread:+${Thread.currentThread()}".debugLog()
            when(webEvent.mEventId) {
                "toast" -> { CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerReceiveWebDataClosure9(webEvent)) }
                "authAli" -> { CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerReceiveWebDataClosure4(webEvent)) }
                "authWx" -> { CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerReceiveWebDataClosure5(webEvent)) }
                "closeActivity" -> { ActivityManager.currentActivity?.takeIf { it !is MainActivity }?.finish() }
                "postPointInfo" -> { CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerReceiveWebDataClosure(webEvent)) }
                "routerPath" -> { InsertAdShowUtils.jumpPage(); CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerReceiveWebDataClosure3(webEvent)) }
                "calendarReminder" -> { CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerReceiveWebDataClosure12(webEvent)) }
                "openLoadDialog" -> LiveEventBus.get("webLoadingDialogSwitch", String::class.java).post( "1"  )
                "closeLoadDialog" -> LiveEventBus.get("webLoadingDialogSwitch", String::class.java).post( "0"  )
                "refreshUserInfo" -> UserManager.requestUserInfo()
                "appInfo" -> return appInfo(webEvent)
                "isAliPayInstalled" -> return isAliPayInstalled(webEvent).toJsonString()
                "isWeChatInstalled" -> return WechatUtil.isWeChatInstalled().toJsonString()
                "hasSignRemind" -> return if(BusinessManager.hasSignRemind()) "1" else "0"
                "notificationsEnabled" -> return notificationsEnabled(webEvent).toJsonString()
                "isShowMainTab" -> isShowMainTab(webEvent)
                "refreshData" -> { CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerReceiveWebDataClosure2(webEvent)) }
                "pay" -> { CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerReceiveWebDataClosure6(webEvent)) }
                "prizeDialog" -> prizeDialog(webEvent)
                "getBonusPopInfo" -> prizeDialog(webEvent)
                "share" -> { CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerReceiveWebDataClosure8(webEvent)) }
                "playRewardAd" -> { CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerReceiveWebDataClosure11(webEvent)) }
                "paySuccessByWeb" -> { CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerReceiveWebDataClosure7()) }
                else -> { CoroutineScope(Dispatchers.Main).launchCatch(block = WebEventManagerReceiveWebDataClosure13(webEvent)) }
            }
        }catch (e: Exception) {
            // An exception from a synchronous branch, such as appInfo or prizeDialog, is printed,
            // and the caller then gets null.
            e.printStackTrace()
        }
        return null
    }
}
