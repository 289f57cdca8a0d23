/*
 * Base data-binding activity that ties screen lifecycle to ad helpers. onCreate, onResume, onPause
 * and onDestroy forward to GlobalAdUtils. onResume and finish report to InsertAdShowUtils, and
 * onResume also updates XAdManager's current and previous page codes. As IAdLoading, loading type
 * "2" uses a reward dialog held in adLoading, and any other type uses the generic loading view.
 * namesIgnore lists the splash activities whose finish resets insert-ad state instead of reporting
 * a finish.
 */
package com.zalrotia.common.base

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.Log

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding

import com.zalrotia.common.util.FontSizeUtil
import com.zalrotia.common.util.GlobalAdUtils
import com.zalrotia.common.util.InsertAdShowUtils
import com.zalrotia.hlvideo.ui.dialog.GainAdRewardDialog
import com.zalrotia.xadv4.manage.XAdManager
import com.cyvozo.base.XThemeBaseActivity
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.getSimpleName

abstract class MBBaseActivity<T : ViewDataBinding, VM : MBBaseViewModel> :
    XThemeBaseActivity<T, VM>(), IAdLoading {
    /**
     * When true, onResume requests the function config for this page instead of calling
     * onChildResume.
     */
    open var baseSwitchForceUpdateConfig = false
    var adLoading: GainAdRewardDialog? = null

    var viewHeight: Int = 0
    var rmbViewPoint = Point()
    var coinViewPoint = Point()
    val mGlobalAdUtils = GlobalAdUtils(this)
    /**
     * 忽略检测InsertAd的activity
     */
    private val namesIgnore = mutableListOf<String>(
        "SplashActivity",
        "SecondSplashAdActivity"
    )

    override fun onResume() {
        // An exception from super.onResume or either branch is only printed, and the ad and font
        // steps below still run.
        try {
            super.onResume()
            if (baseSwitchForceUpdateConfig) {
                viewModel.requestFunctionConfig(getPageCode())
            } else {
                onChildResume()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Updates only when the page code changes; e.g. current "A" and this page "B" gives
        // previous "A" and current "B", and resuming "B" again leaves both as they are.
        if (XAdManager.adPageCode == null || getPageCode() != XAdManager.adPageCode) {
            XAdManager.adPrePageCode = XAdManager.adPageCode
            XAdManager.adPageCode = getPageCode()
            debugLog("更新广告code：页面名称：${this.getSimpleName()}，adPageCode =" +
                    "${XAdManager.adPageCode},adPrePageCode = ${XAdManager.adPrePageCode}",
                    "adLoadPreloadAdList"
            )
        }
        debugLog("onResume()->${this::class.java.simpleName}", "@AF")
        mGlobalAdUtils.resume(false)
        InsertAdShowUtils.activityResume(this)
        FontSizeUtil.resetTextSize(this)
    }

    @CallSuper
    open fun onChildResume() {
        Log.d("onChildResume", TAG)
    }
    /**
     * 关闭加载中loading
     * @param time 加载时长
     */
    override fun dismissAdLoading(loadingType: String?, time: Long, allClose: Boolean) {
        // allClose shuts both the reward dialog and the generic loading; type "2" shuts only the
        // dialog; anything else shuts only the generic loading.
        if (allClose) {
            // adLoading is cleared in the completion callback, so a later showAdLoading builds a
            // new dialog.
            adLoading?.completeDismiss(time) {
                adLoading = null
            }
            dismissLoading()
        } else if (loadingType == "2") {
            adLoading?.completeDismiss(time) {
                adLoading = null
            }
        } else {
            dismissLoading()
        }
    }

    //显示广告loading界面
    override fun showAdLoading(loadingType: String?) {
        if (loadingType=="2") {
            // A dialog that is not yet dismissed is shown again rather than replaced.
            if(adLoading==null) {
                adLoading = GainAdRewardDialog()
            }
            adLoading?.show(this)
        } else {
            showLoading(3, "加载中...")
        }
    }

    override fun onPause() {
        super.onPause()
        mGlobalAdUtils.pause()
        debugLog("onPause()->${this::class.java.simpleName}", "@AF")
    }

    override fun onDestroy() {
        super.onDestroy()
        mGlobalAdUtils.destroy()
        FontSizeUtil.removeTextSize(this)
        debugLog("onDestroy()->${this::class.java.simpleName}", "@AF")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        debugLog("onNewIntent()->${this::class.java.simpleName}", "@AF")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mGlobalAdUtils.create()
        debugLog("onCreate()->${this::class.java.simpleName}", "@AF")
    }

    override fun finish() {
        super.finish()
        // Matched by simple class name against namesIgnore.
        if (namesIgnore.contains(this::class.java.simpleName)) {
            InsertAdShowUtils.reset()
        } else {
            InsertAdShowUtils.activityFinish()
        }
    }

    /**
     *重写初始化界面方法
     */
    override fun initView() {
        // Pending bindings are then run at once, so views hold bound values before subclass setup
        // continues.
        super.initView()
        // 立即执行绑定
        binding.executePendingBindings()
    }



}
