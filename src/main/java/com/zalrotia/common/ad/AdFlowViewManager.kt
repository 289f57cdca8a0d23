/*
 * Registers, at most once, a lifecycle callback that lays a fixed banner view over activities
 * belonging to the listed third-party ad packages. The check runs when such an activity is
 * created: XThemeBaseActivity subclasses, classes without a canonical name and classes outside the
 * prefixes are skipped. The ignore and enable flags are read at that moment, so changing them
 * affects only activities created afterwards. The view is tagged with R.id.vBgTop, which also
 * prevents a second copy in the same window.
 */
package com.zalrotia.common.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.zalrotia.freehappy.R
import com.cyvozo.base.XThemeBaseActivity
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx

/**
 * 广告图层管理器
 */
object AdFlowViewManager {
    /**
     * When true, no overlay is added; it is checked before enable.
     */
    var ignore = false
    var enable = true
    /**
     * Non-null once init has registered; kept so repeated init calls skip registration.
     */
    var mCallback: Application.ActivityLifecycleCallbacks? = null

    fun init(app: Application) {
        // The lock plus null check let concurrent or repeated init calls register only one
        // callback.
        synchronized(this) {
            if (mCallback == null) {
                mCallback = object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(
                        activity: Activity,
                        savedInstanceState: Bundle?
                    ) {
                        if (activity is XThemeBaseActivity<*, *>) {
                            return
                        }
                        // Anonymous and local classes have no canonical name and are skipped.
                        val canonicalName = activity.javaClass.canonicalName ?: return
                        debugLog("canonicalName=${canonicalName}", "@AD")
                        if (canonicalName.startsWith("com.bytedance")
                            || canonicalName.startsWith("com.kwad")
                            || canonicalName.startsWith("com.kwai")
                            || canonicalName.startsWith("com.qq")
                            || canonicalName.startsWith("com.baidu.mobads")
                            || canonicalName.startsWith("com.kuaishou")
                        ) {
                            debugLog("ignore=${ignore}  enable=${enable}", "@AD")
                            if (ignore) {
                                return
                            }
                            if (!enable) {
                                return
                            }
                            // onActivityCreated normally arrives on the main thread, where
                            // runOnUiThread runs the block at once.
                            activity.runOnUiThread {
                                // An existing view with this id means the overlay is already
                                // attached to this window.
                                if (activity.findViewById<View>(R.id.vBgTop) != null) {
                                    return@runOnUiThread
                                }
                                val decorView = activity.window.decorView as? ViewGroup
                                decorView?.let {
                                    debugLog("decorView=${it}", "@AD")
                                    //动态往根View添加一个顶部浮层视图
                                    val vBgTop = View(activity)
                                    vBgTop.id = R.id.vBgTop
                                    vBgTop.setBackgroundResource(R.drawable.raw_icon_ad_top_flow)
                                    // Inserting at the current child count adds the view as the
                                    // last child, so it is drawn above the others.
                                    val childCount = it.childCount
                                    // The view is 210 by 34 dp, placed 69 dp below the top of the
                                    // decor view.
                                    val adTop = ViewGroup.MarginLayoutParams(210.dpToPx(), 34.dpToPx())
                                    adTop.topMargin = 69.dpToPx()
                                    it.addView(
                                        vBgTop,
                                        childCount,
                                        adTop
                                    )
                                }
                            }
                        }
                    }

                    override fun onActivityStarted(activity: Activity) {

                    }

                    override fun onActivityResumed(activity: Activity) {

                    }

                    override fun onActivityPaused(activity: Activity) {

                    }

                    override fun onActivityStopped(activity: Activity) {

                    }

                    override fun onActivitySaveInstanceState(
                        activity: Activity,
                        outState: Bundle
                    ) {

                    }

                    override fun onActivityDestroyed(activity: Activity) {

                    }
                }
                app.registerActivityLifecycleCallbacks(mCallback)
            }
        }
    }
}
