/*
 * Web screen that builds its url from launch extras, tracks page lifecycle, and closes itself or
 * toggles loading when bus events arrive. Before base creation it stores extendParam under TAG,
 * appends it to the url and adds common web parameters. On destroy it removes the stored entry
 * unless clearExtendParam was set false. Interstitial ad hooks run on finish and resume.
 */
package com.zalrotia.common.ui.web

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.base.MBWebBaseActivity
import com.zalrotia.common.ext.addWebCommonParameter
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.util.InsertAdShowUtils
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint

@Route(path = "/app/WebActivity")
class WebActivity: MBWebBaseActivity(),IActivityPoint {

    var webUrl : String? = null
    var dialogId : String? = null
    var extendParam : String? = null

    override fun finish() {
        super.finish()
        /****** 插页广告 *********/
        InsertAdShowUtils.activityFinish()
    }

    override fun getPageCode(): String {
        return WebActivity::class.java.simpleName
    }

    override fun initView() {
        lifecycle.addObserver(ActivityLifecycleObserver(this, getPageName()))
    }
    override fun initViewObservable() {
        super.initViewObservable()
        LiveEventBus.get("closeWebActivity",String::class.java).observe(this){ id ->
            if(id == dialogId) { //关闭事件的id与当前dialogId一致时关闭页面
                finish()
            }
        }

        LiveEventBus.get("webLoadingDialogSwitch",String::class.java).observe(this){ show ->
            if(show == "1") {
                showLoading(1, "等一下哦，马上就好了")
            } else {
                dismissLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All extras are read and the url extra replaced before super.onCreate runs.
        webUrl = intent?.getStringExtra("url")
        dialogId = intent?.getStringExtra("dialogId") //主要是关闭的是否是同一个dialog
        extendParam = intent?.getStringExtra("extend_param")
        //接受完extendParam后就清除
        intent?.putExtra("clearExtendParam", true)
        XThemeDataStoreManager.writeExtendParam(TAG, extendParam)
        if (!TextUtils.isEmpty(extendParam)) {
            // Skipped for a null or empty extendParam; a null webUrl stays null.
            webUrl = webUrl?.withParams("extendParam", extendParam!!)
        }
        // Common web parameters are added after extendParam, so the stored url carries both.
        intent?.putExtra("url", webUrl?.addWebCommonParameter())
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Defaults to true, so a missing flag still removes the stored entry.
        if (intent?.getBooleanExtra("clearExtendParam", true) == true) {
            XThemeDataStoreManager.removeExtendParam(TAG)
        }
    }

    override fun onResume() {
        super.onResume()
        InsertAdShowUtils.activityResume(this)
    }

    override fun getPageName(): String {
        return "网页"
    }
}
