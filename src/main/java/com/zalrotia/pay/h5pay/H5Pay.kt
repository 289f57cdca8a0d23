/*
 * Starts an H5 payment page in a hidden web fragment and infers the result from the host
 * activity's lifecycle. The public entry points first check that the matching app is present, then
 * call startPay. startPay validates the prepay data, mounts the fragment in a 1x1 container and
 * registers a lifecycle observer. That observer and its lifecycle are kept in shared fields so
 * that removeObserver can detach it later.
 */
package com.zalrotia.pay.h5pay

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zalrotia.pay.ErrorCode
import com.zalrotia.pay.IPayListener
import com.zalrotia.pay.PrePayResult
import com.zalrotia.pay.R
import com.zalrotia.pay.ext.isAliPayInstalled
import com.zalrotia.pay.ext.isWechatInstalled
import com.tencent.smtt.sdk.WebView
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import f.k.a.o
import java.util.LinkedHashMap

object H5Pay {
    /**
     * Holds the observer from the latest startPay call. It is set to null on success or destroy,
     * and after that removeObserver has nothing to detach.
     */
    var lifecycleObserver: DefaultLifecycleObserver? = null
    var lifecycle: Lifecycle? = null

    private fun startPay(
        activity: FragmentActivity,
        webViewUuid: String? = null,
        prePayResult: PrePayResult,
        payListener: IPayListener?,
    ) {
        val orderInfo = prePayResult.prePayStr
        // A null or empty prepay string fails with CODE_1001 before any view or fragment is
        // created.
        if (orderInfo.isNullOrEmpty()) {
            payListener?.payFail(
                webViewUuid,
                prePayResult.outTradeNo,
                ErrorCode.CODE_1001.CODE,
                ErrorCode.CODE_1001.MSG
            )
            return
        }
        // A destroyed activity fails with CODE_1003, and here the trade number is passed as null.
        if (activity.isDestroyed) {
            payListener?.payFail(
                webViewUuid,
                null,
                ErrorCode.CODE_1003.CODE,
                ErrorCode.CODE_1003.MSG
            )
            return
        }
        lifecycleObserver = null
        val payFrameLayoutId: Int = R.id.pay_frame_layout
        // Reuses one container with a fixed id under the content view. The first call adds a 1x1
        // FrameLayout, and later calls clear it, so only one payment page stays mounted.
        val anchor = activity.findViewById<ViewGroup>(android.R.id.content).let {
            var fl = it.findViewById<FrameLayout>(payFrameLayoutId)
            if (fl == null) {
                fl = FrameLayout(activity)
                fl.id = payFrameLayoutId
                it.addView(fl, 1, 1)
            } else fl.removeAllViews()

            fl
        }

        WebBaseFragment().apply {
            set1Px(true)
            setWebCallback(object : WebCallback {
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    p2: String?,
                    p3: String?
                ) {
                    // Load errors are reported as CODE_1011 with both string arguments appended to
                    // the message, and the lifecycle observer stays registered.
                    payListener?.payFail(
                        webViewUuid,
                        prePayResult.outTradeNo,
                        ErrorCode.CODE_1011.CODE,
                        ErrorCode.CODE_1011.MSG + "onReceivedError: p2 = $p2 , p3 = $p3"
                    )
                }

                override fun initView(webView: WebView) {
                    webView.setBackgroundColor(Color.TRANSPARENT)
                }
            })
            val bd = Bundle().apply {
                // The url argument is the prepay string. A referer argument is added only when
                // httpReferer is non-empty, as a JSON object with a single Referer key.
                putString("url", prePayResult.prePayStr?.toString())
                if (!prePayResult.httpReferer.isNullOrEmpty()) {
                    val hr = LinkedHashMap<String, String>()
                    hr["Referer"] = prePayResult.httpReferer!!
                    putString("referer", hr.toJsonString())
                }
            }
            arguments = bd
        }.apply {
            // commitAllowingStateLoss lets the replace go through even after the activity has
            // saved its state, where commit would throw.
            val trans = activity.supportFragmentManager.beginTransaction()
            trans.replace(anchor.id, this)
            trans.commitAllowingStateLoss()
        }



        // Success is inferred, not confirmed. After any pause, such as the external payment app
        // coming to the front, the next onResume calls paySuccess once and detaches the observer.
        // A resume that has no earlier pause reports nothing.
        object : DefaultLifecycleObserver {
            var canCheck = false
            override fun onResume(owner: LifecycleOwner) {
                "activity Lifecycle : onResume".debugLog("XPay")
                if (canCheck) {
                    canCheck = false
                    activity.lifecycle.removeObserver(this)
                    lifecycleObserver = null
                    payListener?.paySuccess(
                        webViewUuid,
                        prePayResult.outTradeNo
                    )
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                "activity Lifecycle : onPause".debugLog("XPay")
                canCheck = true
            }

            /**
             * Destroy reports activityClose rather than a payment result.
             */
            override fun onDestroy(owner: LifecycleOwner) {
                "activity Lifecycle : onDestroy".debugLog("XPay")
                activity.lifecycle.removeObserver(this)
                payListener?.activityClose(
                    webViewUuid
                )
                lifecycleObserver = null
            }
        }.apply {
            // Storing both the observer and the lifecycle lets removeObserver detach it from
            // outside this call.
            lifecycleObserver = this
            lifecycle = activity.lifecycle
            lifecycleObserver?.let {
                lifecycle?.addObserver(it)
            }
        }
    }

    /**
     * The stored references are left unchanged, so calling this again just repeats the removal.
     */
    fun removeObserver() {
        lifecycleObserver?.let {
            lifecycle?.removeObserver(it)
        }


    }


    fun startPayH5Ali(
        activity: FragmentActivity,
        webViewUuid: String? = null,
        prePayResult: PrePayResult,
        payListener: IPayListener?,
    ) {
        // When the check fails, the message is shown and CODE_1010 is reported, and no page is
        // loaded.
        if (!activity.isAliPayInstalled()) {
            o.i("您还未安装支付宝客户端！")
            payListener?.payFail(
                webViewUuid,
                prePayResult.outTradeNo,
                ErrorCode.CODE_1010.CODE,
                ErrorCode.CODE_1010.MSG
            )
            return
        }
        startPay(
            activity = activity,
            webViewUuid = webViewUuid,
            prePayResult = prePayResult,
            payListener = payListener
        )

    }


    fun startPayH5Wechat(
        activity: FragmentActivity,
        webViewUuid: String? = null,
        prePayResult: PrePayResult,
        payListener: IPayListener?,
    ) {
        // This path reports CODE_1009 and never reaches startPay.
        if (!activity.isWechatInstalled()) {
            o.i("未安装微信或者微信版本过低！")
            payListener?.payFail(
                webViewUuid,
                prePayResult.outTradeNo,
                ErrorCode.CODE_1009.CODE,
                ErrorCode.CODE_1009.MSG
            )
            return
        }
        startPay(
            activity = activity,
            webViewUuid = webViewUuid,
            prePayResult = prePayResult,
            payListener = payListener
        )


    }

}
