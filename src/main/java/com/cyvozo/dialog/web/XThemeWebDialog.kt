/*
 * Hosts a web page in a bottom-anchored, full-height dialog and connects the page's events back to
 * the dialog. The secondary constructor fills the arguments: an http address goes under "url", and
 * any other router URL has its query entries stored as typed Bundle values. initView then reads
 * "url", appends extendParam and the business parameters, and passes the final address to a child
 * XThemeWebFragment. The canBack flag is shared state: the fragment's interceptBack callback
 * writes it, and the dialog's key listener reads it to decide whether a back press goes to the
 * page through postH5. LiveEventBus channels let other code close this dialog by id, switch a
 * loading view, and ask open web fragments to refresh.
 */
package com.cyvozo.dialog.web

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeDialogWebBinding
import com.tencent.smtt.sdk.WebView
import com.cyvozo.dialog.operation.XThemeOperationBaseDialog
import com.cyvozo.ext.getRouterParams
import com.cyvozo.ext.isNull
import com.cyvozo.ext.withParams
import com.cyvozo.manager.XThemeDialogManager
import com.cyvozo.manager.XThemeManger
import com.cyvozo.util.XThemeTrackUtil
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.xframework.web.WebCallback
import f.k.a.o

/**
 * web页面
 *
 * 例：路由url——router://page.AnimalsFeedDetailActivity?id=1&animalId=1&extendParam=%7b%22labelList%22%3a%5b%5d%7d&taskRelationId=0
 */
open class XThemeWebDialog : XThemeOperationBaseDialog<XthemeDialogWebBinding> {

    constructor() : super()

    /**
     * Defaults to true when the key is absent, but stays null when there are no arguments at all.
     * getAnimation treats both null and false as no animation.
     */
    val useAnimation: Boolean? by lazy { arguments?.getBoolean("useAnimation", true) }

    /**
     * While true, the back key is left to the dialog's default handling; the page sets it to false
     * through interceptBack to take over back presses.
     */
    var canBack = true

    override fun initView() {
        binding.fragmentContainer.setOnClickListener {
            //WebDialog拦截所有点击事件
        }

        // For a dialog built from a non-http router URL, this is found only when one of the
        // router's parameters is named url.
        webUrl = arguments?.getString("url")
        debugLog("webUrl = $webUrl", TAG)

        //兜底判断，防止意外情况
        if (isNull(webUrl)) {
            if (XBaseConfig.isDev) o.i("网页地址为空")
            dismissAllowingStateLoss()
            return
        }

        // The exposure event is tracked only for operation dialogs, and before any web content is
        // created.
        if (isOperationDialog) XThemeTrackUtil.resourceShow(operationData?.id, "弹窗", operationData?.title, operationData?.positionType.toString(), operationData?.resourceId, params = operationData?.extraTrackMap)

        val web = XThemeWebFragment()
        // Kept so that postH5 can reach the page; until this assignment, postH5 calls are dropped.
        webFragment = web
        webFragment?.webCallback = object : WebCallback {

            override fun initView(webView: WebView) {
                //背景透明
                webView.setBackgroundColor(Color.TRANSPARENT)
            }

            override fun interceptBack(isCanBack: Boolean) {
                canBack = isCanBack
            }

            override fun onCloseWeb(webView: WebView) {
                // The flag is set before the refresh broadcast, so this closing fragment ignores
                // it while other open web fragments still refresh.
                web.isWebFinish = true
                LiveEventBus.get<String>("refreshWebDialog").post("1")
                dismissAllowingStateLoss()
                XThemeDialogManager.handleCloseAfterMark(activity, dialogPageCode, operationData?.closeAfterMark)
            }

            override fun onReceivedError(
                webView: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // On any load error, the WebView is destroyed before the dialog is dismissed.
                webView?.destroy()

                dismissAllowingStateLoss()
                o.i("页面加载失败：" + description)
            }

            override fun onReceivedTitle(newTitle: String?) {

            }
        }

        val bundle = Bundle()
        //追加动态的插件参数
        arguments?.getString("extend_param", null)?.let {
            if (it.isNotEmpty()) {
                // Only a non-empty extend_param is appended, under the key extendParam; an empty
                // string adds nothing.
                webUrl = webUrl?.withParams("extendParam", it)
            }
        }
        //追加公共参数信息
        webUrl = XThemeManger.mProxy?.addWebBusinessParams(webUrl)
        debugLog("addWebCommonParams webUrl = $webUrl", TAG)
        bundle.putString("url", webUrl)
        web.arguments = bundle

        // The child transaction is skipped once the activity is destroyed, and
        // commitAllowingStateLoss avoids an exception after state has been saved.
        activity?.let { act ->
            if (!act.isDestroyed) {
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, web)
                    commitAllowingStateLoss()
                }
            }
        }

        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
                // Returning true consumes the key so the dialog stays open, and the page is told
                // through receiveBack() to handle the press itself.
                val interceptBack = !canBack
                //拦截返回处理
                if (interceptBack) {
                    postH5("receiveBack()")
                }
                interceptBack
            } else {
                false
            }
        }

        LiveEventBus.get("closeWebDialog", String::class.java)
            .observe(this) { id ->
                if (id == dialogId) {
                    // Only a post that carries this dialog's own dialogId closes it. The observer
                    // is tied to this dialog's lifecycle.
                    dismissAllowingStateLoss()
                }
            }

        //H5页面开关loading页面
        LiveEventBus.get("webLoadingDialogSwitch", String::class.java)
            .observe(this) { isLoading ->
                if (isLoading == "1") {
                    // Only the value "1" shows the loading view; any other posted value hides it.
                    val content = "等一下哦，马上就好了"
                    showLoading(1, content)
                } else {
                    dismissLoading()
                }
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val showBg = arguments?.getBoolean("showBg", true)
        // showBg defaults to true, so only an explicit false sets dimAmount to 0 and removes the
        // dim behind the dialog.
        val showMask = showBg == false
        dialogId = arguments?.getString("dialogId", null)
        dialog?.window?.attributes?.apply {
            if (showMask) {
                dimAmount = 0f
            }
        }
    }

    override fun onResume() {
        super.onResume()
        debugLog("XThemeWebDialog dialogId = $dialogId, pageCode = $pageCode, webUrl=$webUrl", "onResume")
    }

    override fun getLayoutId(): Int =
        R.layout.xtheme_dialog_web

    override fun getGravity(): Int =
        Gravity.BOTTOM

    /**
     * -1 is returned when useAnimation is false or null.
     */
    override fun getAnimation(): Int =
        if (useAnimation == true) R.style.XThemePopBottomAnimation2 else -1

    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun fitsSystemWindows() = false

    val h5Url: String?
        get() = arguments?.getString("url")

    val pageCode: String?
        get() = arguments?.getString("pageCode")

    val routerUrl: String?
        get() = arguments?.getString("routerUrl")

    constructor(routerUrl: String?, pageCode: String? = null, dialogId: String? = null) : super() {
        val bundle = Bundle().apply {
            putString("pageCode", pageCode)
            putString("dialogId", dialogId)
            // Only addresses starting with http are loaded directly; anything else is kept as
            // routerUrl and its parameters are flattened into the arguments.
            if (routerUrl?.startsWith("http") == true) {
                putString("url", routerUrl)
            } else {//非http
                putString("routerUrl", routerUrl)
                routerUrl?.getRouterParams()?.forEach { entry ->
                    val k = entry.key
                    val v = entry.value
                    // Only the exact strings "true" and "false" become Booleans. For example,
                    // showBg=false can then be read with getBoolean, while "True" stays a String
                    // and getBoolean returns its default.
                    if (v == "true" || v == "false") {//bool
                        putBoolean(k, v.toBoolean())
                    } else {
                        putString(k, v)
                    }
                }
            }
        }
        arguments = bundle
    }

    var webFragment: XThemeWebFragment? = null

    /**
     * Forwards a JavaScript call to the hosted page; it does nothing while webFragment is null.
     */
    fun postH5(function: String, callback: ((String) -> Unit)? = null) {
        webFragment?.postH5(function, callback)
    }

    /**
     * Filled from the arguments in onActivityCreated.
     */
    var dialogId: String? = null
    var webUrl: String? = null

    private companion object {
        const val TAG = "WebDialog"
    }
}
