/*
 * A debug screen that asks XAdManager to show each ad scene type: feed, banner, interstitial,
 * rewarded and splash. onCreate wires two buttons, each of which requests one ad per layout
 * container. The insert, reward and splash methods take a View, the signature of a click handler,
 * but onCreate does not register them. Each method builds a scene config with apply and passes it
 * with an optional IAdLoadListener. The listeners only log, except the splash one, which hides its
 * container once the ad closes.
 */
package com.zalrotia.xadv4.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zalrotia.xadv4.R
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadResult
import com.zalrotia.xadv4.bean.AdSceneConfigByBanner
import com.zalrotia.xadv4.bean.AdSceneConfigByFeed
import com.zalrotia.xadv4.bean.AdSceneConfigByInsert
import com.zalrotia.xadv4.bean.AdSceneConfigByReward
import com.zalrotia.xadv4.bean.AdSceneConfigBySplash
import com.zalrotia.xadv4.bean.InsertAdFlowViewConfig
import com.zalrotia.xadv4.bean.SplashAdFlowViewConfig
import com.zalrotia.xadv4.listener.IAdLoadListener
import com.zalrotia.xadv4.manage.XAdManager
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidthDp
import com.xy.xframework.extensions.setSingleClick

class AdTestActivity : AppCompatActivity() {
    companion object {
        /**
         * Sets FLAG_ACTIVITY_NEW_TASK, so Android places the screen by task affinity rather than
         * always on top of the caller's stack.
         */
        fun start(activity: AppCompatActivity) {
            val intent = Intent(activity, AdTestActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ad_test)

        // 信息流
        findViewById<View>(R.id.openFeed).setSingleClick {
            // One click sends three independent requests, one per container. Pressing Feed and
            // then Banner targets the same three containers, and the outcome of that overlap is
            // left to XAdManager.
            openFeed(findViewById<FrameLayout>(R.id.bannerContainer))
            openFeed(findViewById<FrameLayout>(R.id.bannerContainer2))
            openFeed(findViewById<FrameLayout>(R.id.bannerContainer3))
        }
        // Banner广告
        findViewById<View>(R.id.openBanner).setSingleClick {
            openBanner(findViewById<FrameLayout>(R.id.bannerContainer))
            openBanner(findViewById<FrameLayout>(R.id.bannerContainer2))
            openBanner(findViewById<FrameLayout>(R.id.bannerContainer3))
        }

    }

    fun openBanner(view: FrameLayout) {
        // The dp width is truncated, so 392.7 dp becomes 392.
        val width = (this@AdTestActivity.getScreenWidthDp()).toInt()
        val config = AdSceneConfigByBanner().apply {
            withDp = width
            heightDp = 0
            adName = "测试Banner广告"
            container = view
        }
        XAdManager.startShowAd(this@AdTestActivity, config, object : IAdLoadListener {
            // Calling super first keeps the interface's default behaviour before the extra log
            // line.
            override fun onLoad(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
                super.onLoad(adLoadConfig, adResult)
                debugLog("onLoad ${adResult.adCodeId}, ${adResult.result}" + ", ${adLoadConfig}", "openBanner")
            }

            override fun onShow(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
                super.onShow(adLoadConfig, adResult)
                debugLog("onShow ${adResult.adCodeId}, ${adResult.result}" + ", ${adLoadConfig}", "openBanner")
            }
        })
    }

    fun openFeed(view: FrameLayout) {
        XAdManager.startShowAd(this@AdTestActivity,
            AdSceneConfigByFeed().apply {
                withDp = this@AdTestActivity.getScreenWidthDp().toInt()
                // Unlike the banner, the feed has a fixed 150 dp height while its width still
                // follows the screen.
                heightDp = 150
                adName = "测试信息流广告"
                container = view
            },
            object : IAdLoadListener {
                override fun onLoad(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
                    super.onLoad(adLoadConfig, adResult)
                    debugLog("onLoad ${adResult.adCodeId}, ${adResult.result}" + ", ${adLoadConfig}", "openFeed")
                }

                override fun onShow(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
                    super.onShow(adLoadConfig, adResult)
                    debugLog("onShow ${adResult.adCodeId}, ${adResult.result}" + ", ${adLoadConfig}", "openFeed")
                }
            }
        )
    }

    /**
     * Builds an interstitial with a floating view attached through flowViewConfig, and requests it
     * with no listener.
     */
    fun openInsert(view: View) {
        val config = AdSceneConfigByInsert().apply {
            adName = "测试插屏广告"
            showAdNum = 1
            delayShowNextAdTime = 3000L
            closeLastAd = true
        }
        val flowViewConfig = InsertAdFlowViewConfig().apply {
            floatViewGravity = 1
            // Converts to pixels for the current density, so 100 dp is 300 px on a density 3.0
            // device.
            floatViewHeight = (100).dpToPx()
            // With a null parent and attachToRoot false, the XML root gets no layout params until
            // XAdManager adds the view somewhere.
            floatView = LayoutInflater.from(this@AdTestActivity).inflate(R.layout.ad_flow_view, null, false)
        }
        config.flowViewConfig = flowViewConfig

        // Passing null means no load, show or close callbacks reach this screen.
        XAdManager.startShowAd(this@AdTestActivity,
            config,
            null
        )
    }

    /**
     * Requests a rewarded ad with a raw bizParams string, passed as written.
     */
    fun openReward(view: View) {
        XAdManager.startShowAd(
            this@AdTestActivity,
            AdSceneConfigByReward().apply {
                bizParams = "bizSceneCode=119"
                adName = "测试激励视频广告"
            },
            object : IAdLoadListener {}
        )
    }

    fun openSplash(view: View) {
        XAdManager.startShowAd(this@AdTestActivity,
            AdSceneConfigBySplash().apply {
                adName = "测试开屏广告"
                // The container is looked up on every call, so this needs a view with that id in
                // the current layout.
                container = findViewById<FrameLayout>(R.id.splashContainer)
                flowViewConfig = SplashAdFlowViewConfig().apply {
                    floatViewGravity = 2
                    // A gravity value of 2 is passed as is, unlike the value of 1 used by the
                    // interstitial.
                    floatViewHeight = (96).dpToPx()
                    floatView = LayoutInflater.from(this@AdTestActivity).inflate(R.layout.ad_flow_view, null, false)
                }
            },
            object : IAdLoadListener {
                override fun onAdClosed(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
                    super.onAdClosed(adLoadConfig, adResult)
                    // The container is hidden only from onAdClosed, so if that callback never
                    // fires, it stays visible.
                    findViewById<FrameLayout>(R.id.splashContainer).visibility = View.GONE
                }
            }
        )
    }
}
