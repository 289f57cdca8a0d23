/*
 * Runs the payment and account-authorisation flows for the current screen. startPay and
 * startSimplePay reset the shared poll counters, show a loading indicator and send a pre-pay
 * request whose result goes to callback objects. awakenPay then hands a valid pre-pay result to
 * the native WeChat or Alipay SDK, or to the H5 path. checkPayResult polls on an IO coroutine kept
 * in mJob, and reTry uses count and retryTime to decide whether polling continues or an error
 * dialog is shown. All state lives in this singleton, so one payment at a time shares count,
 * retryTime and mJob.
 */
package com.zalrotia.pay

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.zalrotia.pay.ali.Alipay
import com.zalrotia.pay.h5pay.H5Pay
import com.zalrotia.pay.hui8fang.Hui8Fang
import com.zalrotia.pay.net.PayApi
import com.zalrotia.pay.wx.WeChatPay
import com.xy.common.ext.debugLog
import com.xy.network.NetworkManager
import com.xy.network.ext.request
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.extensions.getSimpleName
import com.xy.xframework.lifecycle.ActivityManager
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Interceptor

/**
 * 支付逻辑管理类
 */
object PayManager {

    /**
     * 重试错误弹窗
     */
    var errorPayDialog: Dialog? = null

    /**
     * 支付失败 重试总次数
     */
    private const val retryTotalTime = 3

    /**
     * 当前所处的重试阶段
     */
    var retryTime: Int = 1

    /**
     * 查询间隔
     */
    var delayTime: Long = 500

    /**
     * Replaced on every initPay call, including with null when keFuClicked is omitted.
     */
    var clickKeFuButton: (() -> Unit)? = null

    /**
     * Built only in initPay; reading it before initPay has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiService: PayApi

    /**
     * Polls made in the current retry stage. startPay, startSimplePay and the end of stages 1 and
     * 2 in reTry reset it to 0. reTry compares it with repeatNum by equality only.
     */
    var count: Int = 0

    /**
     * 轮询5次
     */
    private const val repeatNum = 5

    /**
     * Holds the running poll coroutine, so a new checkPayResult can cancel the previous one.
     */
    var mJob: Job? = null

    /**
     * 发起支付请求
     * @param params PayParams
     */
    fun startPay(params: PayParams, webViewUuid: String? = null) {

        // Starts a new payment at stage 1 with no polls counted, discarding whatever an earlier
        // payment left in these singleton fields.
        count = 0
        retryTime = 1

        // With no current XBaseActivity the call returns silently and no listener is ever
        // notified.
        val pActivity = (ActivityManager.getCurrentActivity() as? XBaseActivity<*, *>) ?: return

        // 开启圈圈
        pActivity.runOnUiThread {
            // Posted to the UI thread because startPay may be called off the main thread.
            pActivity.showLoading("支付处理中...")
        }

        // The same listener, bound to this activity, goes to both the error and the success
        // callback of the pre-pay request.
        val listener = PayManagerStartPayPayListenerClosure(pActivity)

        H5Pay.removeObserver()

        RequestPay.prePay(params).request(
            error = PayManagerStartPayClosure2(listener, webViewUuid),
            successForData = PayManagerStartPayClosure3(listener, webViewUuid, pActivity, params)
        )
    }

    /**
     * 查询账单信息
     * @param outTradeNo String 订单号
     */
    internal fun checkPayResult(webViewUuid: String? = null, outTradeNo: String?, listener: IPayListener) {

        // The listener hears that checking has begun before the poll coroutine is launched.
        listener.checkResulting(webViewUuid)

        debugLog("checkPayResult start", "XPay")

        // Cancelling first means at most one poll coroutine started from here is active; the new
        // job replaces it in mJob.
        mJob?.cancel()
        mJob = null
        mJob = CoroutineScope(Dispatchers.IO).launch(
            block = PayManagerCheckPayResultClosure(listener, webViewUuid, outTradeNo)
        )
    }

    /**
     * 显示重试错误弹窗
     * @param continuation Continuation<Boolean> 弹窗结果回调，true 继续查询
     * @param retryTime Int 当前重试阶段
     * @param listener IPayListener?
     */
    private fun showErrorDialog(continuation: Continuation<Boolean>, retryTime: Int, listener: IPayListener?) {
        // A mutable holder lets the chosen activity be swapped below before it is handed to the
        // dialog coroutine.
        val activityRef = AtomicReference<XBaseActivity<*, *>?>()
        val manager = ActivityManager
        activityRef.set(manager.getCurrentActivity() as? XBaseActivity<*, *>)

        // 当前为开屏广告页时，改用其下方的页面弹窗
        if (activityRef.get()?.getSimpleName() == "SecondSplashAdActivity") {
            // Falls back to the screen beneath the splash ad; if that is not an XBaseActivity the
            // holder becomes null and the else branch runs.
            activityRef.set(manager.getLastTwo() as? XBaseActivity<*, *>)
        }

        val pActivity = activityRef.get()
        // When no live activity can host the dialog, the continuation is resumed with false right
        // away, so the waiting caller is not left suspended.
        if (pActivity != null && !pActivity.isFinishing) {
            CoroutineScope(Dispatchers.Main).launch(
                block = PayManagerShowErrorDialogClosure(activityRef, retryTime, continuation, listener)
            )
        } else {
            continuation.resume(false)
        }
    }

    /**
     * 重试机制
     * @param continuation Continuation<Boolean> true 继续查询
     * @param listener IPayListener?
     */
    internal fun reTry(continuation: Continuation<Boolean>, listener: IPayListener?) {

        // Trace with repeatNum 5: in stage 1, counts 0–4 resume true. At count 5 the dialog is
        // requested with stage 1, count returns to 0 and retryTime becomes 2. Stage 2 repeats this
        // and moves to 3. In stages 1 and 2 the continuation is not resumed here but handed to
        // showErrorDialog.
        when (retryTime) {
            1 -> {

                if (count == repeatNum) {
                    debugLog("reTry ==> 第${retryTime}个过程结束", "XPay")
                    showErrorDialog(continuation, 1, listener)
                    // This reset and the increment below run as soon as showErrorDialog returns,
                    // before its Main-dispatcher coroutine shows anything.
                    count = 0
                    retryTime++
                } else {
                    debugLog("reTry ==> 11111 第${retryTime}个过程继续", "XPay")
                    continuation.resume(true)
                }
            }

            2 -> {

                if (count == repeatNum) {
                    debugLog("reTry ==> 第${retryTime}个过程结束", "XPay")
                    showErrorDialog(continuation, 2, listener)
                    count = 0
                    retryTime++
                } else {
                    debugLog("reTry ==> 2222 第${retryTime}个过程继续", "XPay")
                    continuation.resume(true)
                }
            }

            else -> {

                // From stage 3 on, neither count nor retryTime changes here, so only the stage-3
                // dialog can end polling.
                if (count == repeatNum) {
                    debugLog("reTry ==> 第${retryTime}个过程结束", "XPay")
                    showErrorDialog(continuation, 3, listener)
                } else {
                    debugLog("reTry ==> 3333 第${retryTime}个过程继续", "XPay")
                    continuation.resume(true)
                }
            }
        }
    }

    /**
     * [awakenPay]调起微信支付和支付宝
     * @param payActivity XBaseActivity<*, *> 显示Toast，Loading等子类Activity
     * @param payParams PayParams 支付精确类型
     * @param prePayResult PrePayResult 支付结果类
     * @param listener PayListener 支付状态通知，跳转成功失败等
     */
    internal fun awakenPay(
        payActivity: XBaseActivity<*, *>,
        webViewUuid: String? = null,
        payParams: PayParams,
        prePayResult: PrePayResult,
        listener: IPayListener?
    ) {

        // An empty or null order number fails with CODE_1000 before any SDK is touched. An empty
        // pre-pay string fails with CODE_1001 below.
        if (prePayResult.outTradeNo.isNullOrEmpty()) {
            val code = ErrorCode.CODE_1000
            listener?.payFail(webViewUuid, prePayResult.outTradeNo, code.CODE, code.MSG)
            return
        }

        if (prePayResult.prePayStr.isNullOrEmpty()) {
            val code = ErrorCode.CODE_1001
            listener?.payFail(webViewUuid, prePayResult.outTradeNo, code.CODE, code.MSG)
            return
        }

        /**网络支付方式（1：微信 2：支付宝）*/
        if (prePayResult.httpExeFlag == 0) {
            when (payParams.payType) {
                1 -> WeChatPay.startPay(payActivity, webViewUuid, prePayResult, listener)
                2 -> Alipay().startPay(payActivity, webViewUuid, prePayResult, listener)
            }
        } else {
            when (payParams.payType) {
                1 -> H5Pay.startPayH5Wechat(payActivity, webViewUuid, prePayResult, listener)
                2 -> H5Pay.startPayH5Ali(payActivity, webViewUuid, prePayResult, listener)
            }
        }
    }

    /**
     * 支付宝用户授权
     * @param authResult AuthResult
     * @param authListener IAuthListener?
     */
    fun alipayUserAuth(authResult: AuthResult, authListener: IAuthListener?) {
        // The Alipay result is forwarded field by field, and trackData is sent under the key
        // bindSource.
        val json = JSONObject()
        json["resultStatus"] = authResult.resultStatus
        json["result"] = authResult.result
        json["memo"] = authResult.memo
        json["bindSource"] = authResult.trackData

        RequestPay.alipayUserAuth(json).request(
            error = {
                authListener?.authFail(authResult.apply {
                    // The server message is written into the caller's own AuthResult, and that
                    // same object is passed to authFail.
                    authMsg = it.msg
                })
            },
            successForData = PayManagerAlipayUserAuthClosure2(authListener, authResult)
        )
    }

    /**
     * 微信用户授权
     * @param authResult AuthResult
     * @param authListener IAuthListener?
     */
    fun wechatUserAuth(authResult: AuthResult, authListener: IAuthListener?) {
        // Only the authorisation code (carried in result) and trackData are sent for WeChat.
        val json = JSONObject()
        json["wechatCode"] = authResult.result
        json["bindSource"] = authResult.trackData

        RequestPay.wechatUserAuth(json).request(
            error = PayManagerWechatUserAuthClosure(authListener, authResult),
            successForData = PayManagerWechatUserAuthClosure2(authListener, authResult)
        )

    }

    /**
     * 发起支付请求
     * @param params PayParams
     */
    fun startSimplePay(params: PayParams, simplePlayListener: ISimplePayListener) {

        // Same sequence as startPay, except that no webViewUuid is passed and the caller's
        // ISimplePayListener is wrapped into the listener.
        count = 0
        retryTime = 1

        val pActivity = (ActivityManager.getCurrentActivity() as? XBaseActivity<*, *>) ?: return

        // 开启圈圈
        pActivity.runOnUiThread {
            pActivity.showLoading("支付处理中...")
        }

        val listener = PayManagerStartSimplePayPayListenerClosure(pActivity, simplePlayListener)

        H5Pay.removeObserver()

        RequestPay.prePay(params).request(
            error = PayManagerStartSimplePayClosure2(listener),
            successForData = PayManagerStartSimplePayClosure3(listener, pActivity, params)
        )
    }

    /**
     * Builds the dialog but does not show it; the caller must call show(). Stage 3 swaps the right
     * button for a customer-service button and uses the wording that asks the user to contact
     * service.
     */
    internal fun showPayErrorTipDialog(
        context: Context?,
        retryTime: Int,
        clickListener: PayErrorDialogClickListener?
    ): Dialog {
        // A null context throws NullPointerException here.
        val dialog = Dialog(context!!, R.style.DialogFullScreen)
        val customView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_error_tip, null, false)

        val tvTitle = customView.findViewById<TextView>(R.id.tvTitle)
        val btnLeft = customView.findViewById<TextView>(R.id.btnLeft)
        val btnRight = customView.findViewById<TextView>(R.id.btnRight)
        val btnService = customView.findViewById<TextView>(R.id.btnService)

        if (retryTime == 3) {
            btnService.visibility = View.VISIBLE
            btnRight.visibility = View.GONE

            tvTitle.text = "平台未收到您的支付订单,如您确实已支付,请联系客服,提供支付凭证处理"
        } else {
            btnService.visibility = View.GONE
            btnRight.visibility = View.VISIBLE

            tvTitle.text = "平台未收到您的支付订单,请您确实是否支付？"
        }

        // Each button dismisses the dialog before notifying clickListener, so the handler runs
        // with the dialog already closed.
        btnLeft.setOnClickListener {
            dialog.dismiss()
            clickListener?.onLeftClick(it)
        }

        btnService.setOnClickListener {
            dialog.dismiss()
            clickListener?.onServiceClick(it)
        }

        btnRight.setOnClickListener {
            dialog.dismiss()
            clickListener?.onRightClick(it)
        }

        // Not cancelable, so the back key cannot close it; the user must press one of the buttons.
        dialog.setCancelable(false)
        dialog.setContentView(customView)

        return dialog
    }

    /**
     * Synchronized so two concurrent first calls cannot both build the service.
     */
    @Synchronized
    fun initPay(
        domain: String,
        headInterceptor: Interceptor? = null,
        keFuClicked: (() -> Unit)? = null
    ) {
        clickKeFuButton = keFuClicked

        // The service is built once. Later calls with another domain or interceptor leave it
        // unchanged, though the customer-service callback above is still replaced.
        if (!::apiService.isInitialized) {
            // The interceptor is added to the manager before createService, so the built service
            // includes it.
            val retrofitManager = NetworkManager.buildWithBaseUrl(domain, "XPay")
            headInterceptor?.let {
                retrofitManager.addInterceptor(it)
            }
            apiService = retrofitManager.createService(PayApi::class.java)
        }
    }

    /**
     * 支付错误信息上报
     */
    fun postPayError(payErrorResult: JSONObject) {
        // The full report is written to the debug log before it is sent.
        debugLog(payErrorResult.toJSONString(), "XPay")

        RequestPay.payErrorNotify(payErrorResult).request(
            error = PayManagerPostPayErrorClosure,
            successForData = PayManagerPostPayErrorClosure2()
        )
    }

    /**
     * 微信授权
     */
    fun startWxAuth(wxAppId: String, webViewUuid: String? = null, trackData: String? = null) {
        // The auth calls below return silently when no suitable activity is current, and no
        // callback fires.
        val pActivity = (ActivityManager.getCurrentActivity() as? XBaseActivity<*, *>) ?: return
        WeChatPay.startAuth(
            pActivity,
            wxAppId,
            webViewUuid,
            trackData,
            PayManagerStartWxAuthClosure()
        )
    }

    /**
     * 简易微信授权
     */
    fun startWxSimpleAuth(wxAppId: String, trackData: String? = null, simpleAuthListener: ISimpleAuthListener) {
        val pActivity = (ActivityManager.getCurrentActivity() as? XBaseActivity<*, *>) ?: return
        // The simple variant passes null for webViewUuid and reports through the caller's
        // ISimpleAuthListener.
        WeChatPay.startAuth(
            pActivity,
            wxAppId,
            null,
            trackData,
            PayManagerStartWxSimpleAuthClosure(simpleAuthListener)
        )
    }

    /**
     * 支付宝授权
     */
    fun startAliAuth(authInfo: String?, webViewUuid: String? = null, trackData: String? = null) {
        val pActivity = (ActivityManager.getCurrentActivity() as? XBaseActivity<*, *>) ?: return
        // A new Alipay instance is created for each authorisation call, as for each Alipay payment
        // in awakenPay.
        Alipay().startAuth(
            pActivity,
            authInfo,
            webViewUuid,
            trackData,
            PayManagerStartAliAuthClosure()
        )
    }

    /**
     * 简易支付宝授权
     */
    fun startAliSimpleAuth(authInfo: String?, trackData: String? = null, simpleAuthListener: ISimpleAuthListener) {
        val pActivity = (ActivityManager.getCurrentActivity() as? XBaseActivity<*, *>) ?: return
        Alipay().startAuth(
            pActivity,
            authInfo,
            null,
            trackData,
            PayManagerStartAliSimpleAuthClosure(simpleAuthListener)
        )
    }

    /**
     * 惠8方授权
     */
    fun startHui8FangAuth(params: Hui8Fang, webViewUuid: String? = null, trackData: String? = null, authListener: IAuthListener?) {
        // The Hui8Fang authorisation goes through WeChatPay and hands the caller's listener
        // straight through.
        val pActivity = (ActivityManager.getCurrentActivity() as? XBaseActivity<*, *>) ?: return
        WeChatPay.hui8FangAuth(pActivity, params, webViewUuid, trackData, authListener)
    }

    /**
     * 惠8方授权
     * @param activity FragmentActivity?
     * @param params Hui8Fang
     * @param webViewUuid String?
     * @param trackData String?
     * @param authListener IAuthListener?
     */
    fun startHui8FangAuthForCocos(activity: FragmentActivity? = null, params: Hui8Fang, webViewUuid: String? = null, trackData: String? = null, authListener: IAuthListener?) {
        // Uses the activity supplied by the caller instead of the current one; with null it
        // returns without any callback.
        val pActivity = activity ?: return
        WeChatPay.hui8FangAuth(pActivity, params, webViewUuid, trackData, authListener)
    }
}
