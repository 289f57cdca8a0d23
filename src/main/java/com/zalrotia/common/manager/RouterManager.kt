/*
 * RouterManager parses route strings that start with the custom scheme and dispatches them by
 * host. Host "web" opens a browser. Hosts "app" and "vest" either run an ad action or build an
 * ARouter postcard from the path and query, then show the result as a dialog or open it as a page.
 * Host "event" calls handleRouterEvent for calendar and HTTP actions, and hosts "android" and
 * "androidActionUri" launch system intents. The object holds shared state in currentRouter and
 * lastPageCode, and the optional callback gets (false, message) for an empty route, a wrong scheme
 * or any thrown exception.
 */
package com.zalrotia.common.manager

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrotia.common.MyApplication
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.ad.RewardAdBean
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.request
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.network.Request
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.common.ui.web.WebActivity
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.common.util.InsertAdShowUtils
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.ext.isNull
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.ext.debugLog
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.extensions.openBrowser
import com.xy.xframework.lifecycle.ActivityManager
import java.net.URLDecoder
import org.json.JSONObject

object RouterManager {

    var currentRouter = ""


    const val ROUTER_SCHEME = "freehappy:/"
    /**
     * These host names are compared with Uri.host in routerPare; any other host falls through the
     * when, so nothing happens and the callback is not invoked.
     */
    private const val ROUTER_HOST_WEB = "web"
    private const val ROUTER_HOST_APP = "app"
    private const val ROUTER_HOST_VEST = "vest"
    private const val ROUTER_HOST_EVENT = "event"
    private const val ROUTER_HOST_ANDROID = "android"
    private const val ROUTER_HOST_URI = "androidActionUri"

    /**
     * 上一个页面的pageCode
     */
    var lastPageCode: String? = null

    /**
     * HistoryActivity,播放记录
     */
    const val ROUTER_HISTORY = "/app/HistoryActivity"


    /**
     *  测试页面
     */
    const val ROUTER_TEST = "/app/TestActivity"

    /**
     * 首页
     */
    const val ROUTER_MAIN = "/app/MainActivity"

    const val ROUTER_SPLASH = "/app/SplashActivity"

    /**
     * 网页容器
     */
    const val ROUTER_WEB = "/app/WebActivity"

    const val ROUTER_WEB_NATIVE = "/app/WebNativeActivity"

    /**
     * 搜索
     */
    const val ROUTER_SEARCH = "/app/SearchActivity"

    /**
     * 短剧详情
     */
    const val ROUTER_DRAMA_DETAIL = "/app/DramaDetailActivity"

    /**
     * 个人主页
     */
    const val ROUTER_MINE = "/app/MineActivity"

    /**
     * 设置页
     */
    const val ROUTER_SETTING = "/app/SettingActivity"

    /**
     * 我要提现
     */
    const val ROUTER_WITHDRAWAL = "/app/WithdrawalActivity"

    /**
     * 提现记录
     */
    const val ROUTER_WITHDRAWAL_RECORD = "/app/WithdrawalRecordActivity"

    /**
     * 关于我们
     */
    const val ROUTER_ABOUT_US = "/app/AboutUsActivity"

    /**
     * 开发内部工具类
     */
    const val ROUTER_DEVELOP_TOOL = "/app/DevelopToolActivity"

    /**
     * 登录
     */
    const val ROUTER_LOGIN = "/app/LoginActivity"

    /**
     * 播放页
     */
    const val ROUTER_DRAMA_DETAIL_FAKE = "/app/DramaDetailFakeActivity"

    /**
     * 注销页面
     */
    const val ROUTER_DELETE_ACCOUNT = "/app/DeleteAccountActivity"

    /**
     * 畅看一刻页
     */
    const val ROUTER_SECOND_SPLASH_AD = "/app/SecondSplashAdActivity"
    const val ROUTER_NEW_USER_REWARD_DIALOG = "/app/RewardNewUserRedDialog"
    const val ROUTER_UNLOCK_DRAMA_DIALOG = "/app/RewardUnlockDramaDialog"
    const val ROUTER_RED_PACK_REWARD_DIALOG = "/app/RedPackRewardDialog"

    /**
     * Its value equals host plus path for the "/playRewardAd" route, which routerPare handles
     * itself before any ARouter lookup.
     */
    const val ROUTER_PLAY_REWARD_AD = "/app/playRewardAd"

    const val ROUTER_WEB_DIALOG = "/app/WebDialog"

    const val ROUTER_CHAT_STAFF_LIST = "/app/ChatStaffListActivity"



    /**
     * 日历提醒
     */
    const val EVENT_CALENDAR_REMINDER = "/calendarReminder"

    /**
     * 请求get
     */
    const val EVENT_REQUEST_GET = "/requestByGet"

    /**
     * 请求post
     */
    const val EVENT_REQUEST_POST = "/requestByPost"


    private fun handleRouterEvent(
        routerStr: String, callback: ((success: Boolean, content: Any?) -> Unit)? = null
    ) {
        val router = Uri.parse(routerStr)
        when (router.path) {
            EVENT_CALENDAR_REMINDER -> {
                // Without a title parameter, the reminder falls back to the app name.
                val title = router.getQueryParameter("title")
                    ?: AppManager.getAppName(MyApplication.instance)
                val description = router.getQueryParameter("description")
                var startTime = System.currentTimeMillis()
                // A missing or non-numeric startTime keeps the current time, so "startTime=abc"
                // schedules at now.
                router.getQueryParameter("startTime")?.also { startTime = it.toLongOrNull() ?: startTime }
                (ActivityManager.currentActivity as? FragmentActivity)?.also {
                    // This branch runs only when the current activity is a FragmentActivity;
                    // otherwise the reminder is silently skipped. The closure receives title,
                    // description and start time for use once permission is granted.
                    PermissionManager.requirePermission(it, "日历提醒",
                        RouterManagerHandleRouterEventClosure7(title, description, startTime))
                }
            }
            EVENT_REQUEST_GET -> {
                val url = router.getQueryParameter("url")
                // A blank or missing url returns early without invoking the callback.
                if (url.isNullOrBlank()) {
                    return
                }
                val map= hashMapOf<String, Any?>()
                // Every query key except "url" is sent as a request parameter with its decoded
                // string value; "url" is excluded so the target is not sent to itself.
                val keys = router.queryParameterNames
                keys?.forEach { key ->
                    if (key != "url") {
                        map[key] = router.getQueryParameter(key)
                    }
                }
                // Both the success and the error closure forward the outcome to the caller's
                // callback, which may be null.
                Request.getRequest<JSONObject>(url, map).request(true, successForResponse = RouterManagerHandleRouterEventClosure3(callback),
                    error = RouterManagerHandleRouterEventClosure2(callback))
            }
            EVENT_REQUEST_POST -> {
                val url = router.getQueryParameter("url")
                // Same as the GET branch: a blank url returns without a callback.
                if (url.isNullOrBlank()) {
                    return
                }
                val map= hashMapOf<String, Any?>()
                val keys = router.queryParameterNames
                keys?.forEach { key ->
                    if (key != "url") {
                        map[key] = router.getQueryParameter(key)
                    }
                }
                // Builds the same parameter map as the GET branch, but sends it with a POST.
                Request.postRequest<JSONObject>(url, map).request(true, successForResponse = RouterManagerHandleRouterEventClosure6(callback),
                    error = RouterManagerHandleRouterEventClosure5(callback))
            }
        }
    }

    /**
     * Entry point for every route. The whole body sits inside a try, so any exception is caught
     * and reported to the callback as (false, e.message).
     */
    fun routerPare(
        routerStr: String, callback: ((success: Boolean, content: Any?) -> Unit)? = null
    ) {
        debugLog("路由router = $routerStr")
        try {
            if (routerStr.isNotEmpty()) {
                if (routerStr.startsWith("$ROUTER_SCHEME/")) {
                    // Records every route that passes the scheme check, before dispatch, so it is
                    // set even if handling later throws.
                    currentRouter = routerStr
                    val router = Uri.parse(routerStr)
                    when (router.host) {
                        ROUTER_HOST_WEB -> {
                            val url = router.getQueryParameter("url")
                            ActivityManager.currentActivity?.also {

                                // The url parameter is URL-decoded before it is opened in the
                                // current activity's browser.
                                it.openBrowser(URLDecoder.decode(url))
                            }
                        }
                        // The "app" and "vest" hosts share all the handling below; only the host
                        // string differs in the ARouter path that is built.
                        ROUTER_HOST_APP, ROUTER_HOST_VEST -> {
                            // Captured once, so navigation, the dialog check and finishActivity
                            // all refer to the same source activity.
                            val currentActivity = ActivityManager.currentActivity
                            // Ad paths are handled before the login check and jumpPage and return
                            // early, so they never reach ARouter.
                            if (router.path == "/playRewardAd") {
                                val bizParams = router.getQueryParameter("bizParams")
                                val bizAdType = router.getQueryParameter("bizAdType")
                                val loadingType = router.getQueryParameter("loadingType")
                                val adName = router.getQueryParameter("adName")
                                (currentActivity as? AppCompatActivity)?.also {
                                    val rewardAdBean = RewardAdBean(it)
                                    rewardAdBean.apply {
                                        this.bizParams = bizParams
                                        this.bizAdType = bizAdType
                                        this.loadingType = loadingType
                                        this.trackAdName = adName
                                    }
                                    AdManager.playRewardAd(rewardAdBean)
                                }
                                return
                            }

                            if (router.path == "/playInsertAd") {
                                val adName = router.getQueryParameter("adName")
                                (currentActivity as? AppCompatActivity)?.also {
                                    // The label passed to checkInsertAd combines the route path
                                    // and adName; the closure receives the activity and adName.
                                    AdIgnoreUtils.checkInsertAd("路由/playInsertAd:$adName",
                                        RouterManagerRouterPareClosure3(it, adName))
                                }
                                return
                            }
                            if (router.path == "/playInsertFullScreenAd") {
                                val adName = router.getQueryParameter("adName")
                                (currentActivity as? AppCompatActivity)?.also {
                                    AdIgnoreUtils.checkInsertAd("路由/playInsertFullScreenAd:$adName",
                                        RouterManagerRouterPareClosure4(it, adName))
                                }
                                return
                            }
                            // This path is consumed here and returns, so it is never built into an
                            // ARouter postcard.
                            if (router.path == "/UDesk") {
                                router.getQueryParameter("msg")
                                return
                            }

                            // Runs for every remaining app or vest route, including ones that the
                            // login check then redirects.
                            InsertAdShowUtils.jumpPage()
                            // toBoolean accepts "true" in any case. An unbound user is sent to the
                            // login page with the full original route as "routerUrl", and the
                            // target is not opened.
                            if (router.getQueryParameter("requiredLogin")?.toBoolean() == true && !UserManager.isUserBindAccount) {
                                ROUTER_LOGIN.withParams("routerUrl", routerStr).navigation()
                                return
                            }
                            if (router.path == "/refreshWebActivity") {
                                // Reloads the activity that ActivityManager.lastTwo returns, only
                                // if it is a WebActivity and the url is non-empty; this url gets
                                // no extra URLDecoder pass.
                                val lastTwo = ActivityManager.lastTwo
                                val url = router.getQueryParameter("url")
                                if (lastTwo is WebActivity && (url?.length ?: 0) > 0) {
                                    lastTwo.loadUrl(url!!)
                                }
                                return
                            }

                            val postcard =
                                ARouter.getInstance().build("/" + router.host + router.path)
                            // The set is copied into a mutable HashSet so that extend_param can be
                            // added to it.
                            val queryParameterNames = router.queryParameterNames.toHashSet()
                            //没有携带 extend_param 参数时，也默认带上这个参数
                            if (!queryParameterNames.contains("extend_param")) {
                                // Adding the key makes the loop visit extend_param even when the
                                // route lacks it, so the stored value can be filled in.
                                queryParameterNames.add("extend_param")
                            }
                            var fastGoMain = false
                            var clearTop = false
                            var finishActivity = false
                            // Each parameter first goes through the special cases, then becomes an
                            // extra. fastGoMain and clearTop are also passed on as string extras,
                            // for example "1".
                            queryParameterNames.forEach { name ->
                                var value = router.getQueryParameter(name)
                                when (name) {
                                    "extend_param" ->  {
                                        if (value == null) {
                                            //没有这个参数，就读一下上次存的
                                            value = XThemeDataStoreManager.readCurrentActivityExtendParam()
                                        }
                                    }
                                    "fastGoMain" -> {
                                        // Only the exact value "1" turns the flag on; "true" does
                                        // not.
                                        if (value == "1") {
                                            fastGoMain = true
                                        }
                                    }
                                    "clearTop" -> {
                                        if (value == "1") {
                                            clearTop = true
                                        }
                                    }
                                }
                                // Null or blank values are dropped, so they never appear as
                                // extras.
                                if (!value.isNullOrBlank()) {
                                    // getQueryParameter has already decoded once, and this decodes
                                    // again, so "a%252Fb" arrives as "a%2Fb" and becomes "a/b"; a
                                    // "+" also becomes a space here.
                                    val cle: String = URLDecoder.decode(value)
                                    debugLog("路由router key = $name , values = $cle")
                                    // Only exact lowercase "true" or "false" become boolean
                                    // extras; "True" stays a string. finishActivity is never put
                                    // as an extra, only read into the local flag.
                                    if (cle == "true" || cle == "false") {
                                        if (name == "finishActivity") {
                                            finishActivity = cle.toBoolean()
                                        } else {
                                            postcard.withBoolean(name, cle.toBoolean())
                                        }
                                    } else {
                                        postcard.withString(name, cle)
                                    }
                                }

                            }

                            if (fastGoMain) {
                                // Finishes every activity except the one whose simple name is
                                // MainActivity, before navigating.
                                ActivityManager.finishActivityExcept(MainActivity::class.java.simpleName)
                            }
                            if (clearTop) {
                                // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of the target
                                // is brought forward and the activities above it are removed.
                                postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }

                            // The navigation result is used below: a returned
                            // XThemeBaseDialogFragment gets shown here, and any other result
                            // counts as an opened page.
                            val any = if (callback == null) {
                                postcard.navigation(currentActivity)
                            } else {
                                postcard.navigation(currentActivity, RouterManagerRouterPareNavRouterClosure(callback))
                            }

                            //需要过滤页面已销毁或正在关闭等情况
                            if (currentActivity is AppCompatActivity && !currentActivity.isDestroyed && !currentActivity.isFinishing) {
                                // This runs only while the source activity is alive. A returned
                                // dialog fragment receives the postcard extras as its arguments
                                // and a show callback tied to the caller's callback.
                                if (any is XThemeBaseDialogFragment<*, *>) {
                                    val dialogLevel = router.getQueryParameter("dialogLevel")
                                    any.arguments = postcard.extras
                                    // 创建 DialogShowCallback 并添加到 Dialog 中
                                    any.addShowCallback(RouterManagerRouterPareClosure6(callback))
                                    // With no dialogLevel, the dialog shows at once on the current
                                    // activity. Otherwise it is queued by priority, and a
                                    // non-numeric level becomes Int.MAX_VALUE. That happens only
                                    // when the source is an MBBaseActivity; in any other activity
                                    // the dialog is not shown.
                                    if (dialogLevel.isNull()) {
                                        any.show(ActivityManager.currentActivity as AppCompatActivity)
                                    } else {
                                        (currentActivity as? MBBaseActivity<*, *>)?.addPriorityDialog(
                                            any as IBaseDialog, dialogLevel?.toIntOrNull() ?: Int.MAX_VALUE)
                                    }
                                } else {
                                    // For a page route, stores the source activity's page code;
                                    // this becomes null when the source is not an
                                    // XThemeBaseActivity.
                                    lastPageCode = (currentActivity as? XThemeBaseActivity<*, *>)?.getPageCode()
                                }
                            }

                            // Runs after navigation, so the source closes only once the target has
                            // been requested; MainActivity is never finished this way.
                            if (finishActivity && currentActivity !is MainActivity) {
                                currentActivity?.finish()
                            }

                        }
                        ROUTER_HOST_EVENT -> {
                            // The full route string is passed on, so handleRouterEvent parses it
                            // again.
                            handleRouterEvent(routerStr, callback)
                        }
                        ROUTER_HOST_ANDROID -> {
                            val routerAction = router.getQueryParameter("action")
                            val intent = Intent()
                            try {
                                // API 26+ uses the Settings extras. EXTRA_CHANNEL_ID is filled
                                // with the app uid, an Int; older versions use "app_package" and
                                // "app_uid" extras.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent.action = routerAction
                                    intent.putExtra(
                                        Settings.EXTRA_APP_PACKAGE,
                                        MyApplication.instance.packageName
                                    )
                                    intent.putExtra(
                                        Settings.EXTRA_CHANNEL_ID,
                                        MyApplication.instance.applicationInfo.uid
                                    )
                                } else {
                                    intent.action = routerAction
                                    intent.putExtra(
                                        "app_package",
                                        MyApplication.instance.packageName
                                    )
                                    intent.putExtra(
                                        "app_uid",
                                        MyApplication.instance.applicationInfo.uid
                                    )
                                }
                                ActivityManager.currentActivity?.startActivity(intent)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()

                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", MyApplication.instance.packageName, null)
                                intent.putExtra(
                                    "package",
                                    MyApplication.instance.packageName
                                )
                                ActivityManager.currentActivity?.startActivity(intent)
                            }
                        }
                        ROUTER_HOST_URI -> {
                            try {
                                // A generic intent: "action" sets the action, a non-blank "uri"
                                // becomes the data, and every other query key is added as a string
                                // extra.
                                val routerAction = router.getQueryParameter("action")
                                val routerUri = router.getQueryParameter("uri")
                                // A missing action parameter still builds an Intent, with a null
                                // action.
                                val intent = Intent(routerAction)
                                routerUri?.also {
                                    if (it.isNotBlank()) {
                                        intent.data = Uri.parse(it)
                                    }
                                }
                                router.queryParameterNames?.forEach { key ->
                                    if (!key.isNullOrBlank() && key != "uri" && key != "action") {
                                        intent.putExtra(
                                            key,
                                            router.getQueryParameter(key)
                                        )
                                    }
                                }
                                ActivityManager.currentActivity?.startActivity(intent)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    debugLog("请使用正规跳转协议")
                    callback
                        ?.invoke(false, "路由跳转协议错误")
                }
            } else {
                // An empty route string is reported to the callback as a failure.
                debugLog("路由配置有问题：路由为空")
                callback
                    ?.invoke(false, "路由为空")
            }
        } catch (e: Exception) {
            // Catches anything thrown during dispatch, including a failed startActivity in the web
            // branch, and reports e.message to the callback.
            e.printStackTrace()
            callback
                ?.invoke(false, e.message)
            debugLog("路由配置有问题: ${e.message}")
        }
    }

}
