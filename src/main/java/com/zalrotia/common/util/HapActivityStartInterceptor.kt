package com.zalrotia.common.util

import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.zalrotia.common.MyApplication
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.freehappy.R
import com.xy.common.ext.debugLog
import com.xy.xframework.lifecycle.ActivityManager

/**
 * 拦截启动页期间（以及应用在后台时）被广告强制拉起的快应用（hap）等外部页面：
 * 按服务端规则拦下跳转、上报，并给出一个浮窗让用户自己点击后再打开。
 */
object HapActivityStartInterceptor {

    private const val FLOAT_TAG = "HapActivityStartInterceptor"

    /**
     * 快应用拦截规则（/api/adData/getQuickAppInterceptRule）
     */
    class QuickAppInterceptRule {
        // 1 开启拦截
        var interceptFlag: Int? = 0

        // 拦截的 scheme，如 hap、hwfastapp
        var schemeList: List<String>? = null

        // 拦截的目标包名（快应用引擎等）
        var packageList: List<String>? = null

        // 1 拦截后显示浮窗，点击浮窗再打开
        var floatFlag: Int? = 0
    }

    @Volatile
    var mQuickAppInterceptRule: QuickAppInterceptRule? = null

    // 浮窗按下的位置与上次打开的时间
    var downX = 0f
    var downY = 0f
    var showTime = 0L

    // 被拦下、等待用户点击打开的跳转
    private var interceptedIntent: Intent? = null

    // 用户点击浮窗放行的跳转
    private var passIntent: Intent? = null

    // 是否开启后台强制拉起检测
    private var registered = false

    private val baseUrl: String by lazy(HapActivityStartInterceptorBaseUrlClosure2)

    /**
     * 拉取拦截规则
     */
    fun requestConfig() {
        "requestConfig()".debugLog("@ACT")
        Request.getRequest<JSONObject>("$baseUrl/api/adData/getQuickAppInterceptRule").request(
            showToast = false,
            error = HapActivityStartInterceptorRequestConfigClosure,
            successForData = HapActivityStartInterceptorRequestConfigClosure2()
        )
    }

    /**
     * 开启后台强制拉起检测：应用在后台时，外部页面的跳转同样按规则拦下
     */
    fun registerAutoBackgroundStart() {
        registered = true
    }

    /**
     * 是否拦下这次跳转
     * @return true 已拦下，调用方不再启动
     */
    fun check(intent: Intent?): Boolean {
        if (intent == null) return false
        if (intent === passIntent) {
            passIntent = null
            return false
        }
        val rule = mQuickAppInterceptRule ?: return false
        if (rule.interceptFlag != 1) return false
        val background = isBackgroundStart()
        if (!isQuickAppIntent(intent, rule) && !(background && isExternalIntent(intent))) return false
        "intercept ${intent.data} background=$background".debugLog("@ACT")
        interceptedIntent = intent
        reportObject(intent)
        if (rule.floatFlag == 1) {
            showFloatView()
        }
        return true
    }

    /**
     * 打开被拦下的页面（用户点击浮窗时）
     */
    fun goSecondActivity(intent: Intent?) {
        val target = intent ?: interceptedIntent ?: return
        interceptedIntent = null
        EasyFloat.dismiss(FLOAT_TAG)
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        passIntent = target
        MyApplication.instance.startActivity(target)
    }

    private fun isQuickAppIntent(intent: Intent, rule: QuickAppInterceptRule): Boolean {
        val scheme = intent.data?.scheme
        if (scheme != null && rule.schemeList?.any { it.equals(scheme, true) } == true) return true
        val pkg = intent.`package` ?: intent.component?.packageName ?: return false
        return pkg != MyApplication.instance.packageName && rule.packageList?.contains(pkg) == true
    }

    private fun isBackgroundStart(): Boolean = registered && !ActivityManager.isApplicationInForeground()

    // 跳往其他应用的页面（非本应用组件，或非网页地址的 scheme）
    private fun isExternalIntent(intent: Intent): Boolean {
        val ownPackage = MyApplication.instance.packageName
        val pkg = intent.component?.packageName ?: intent.`package`
        if (pkg != null) return pkg != ownPackage
        val scheme = intent.data?.scheme ?: return false
        return !scheme.equals("http", true) && !scheme.equals("https", true)
    }

    private fun reportObject(intent: Intent) {
        val map = hashMapOf<String, Any?>(
            "url" to intent.dataString,
            "packageName" to (intent.`package` ?: intent.component?.packageName),
            "background" to if (isBackgroundStart()) 1 else 0
        )
        Request.postRequest<Any?>("$baseUrl/api/adData/quickAppInterceptReport", map).request(
            showToast = false,
            successForData = HapActivityStartInterceptorReportObjectClosure5()
        )
    }

    private fun showFloatView() {
        val activity = ActivityManager.getCurrentActivity() ?: return
        if (EasyFloat.isShow(FLOAT_TAG)) return
        EasyFloat.with(activity)
            .setLayout(R.layout.hap_float_view)
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setTag(FLOAT_TAG)
            .registerCallback(HapActivityStartInterceptorShowFloatViewClosure)
            .show()
    }
}
