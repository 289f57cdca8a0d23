/*
 * Overlays reward-ad tip images on top of the current activity's window, driven by a reward ad
 * load config. The config's own flow settings are used if present, otherwise the shared common
 * config. Up to three plain Views (top centre, left top, centre) are appended to the decor view on
 * the UI thread, each tagged with a fixed id. Those ids are how a later call detects an existing
 * overlay and does nothing. Only the centre view is removed here, after a delay.
 */
package com.zalrotia.xadv4.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalrotia.xadv4.R
import com.zalrotia.xadv4.bean.AdLoadConfigByReward
import com.zalrotia.xadv4.bean.RewardAdFlowViewConfig
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 激励视频广告轻提示工具类
 * 使用规则:
 * 轻提示广告 左上,居中,居上,都可单独使用
 */
object FlowViewByReward {
    /**
     * A null adLoadConfig or a null flowViewConfig falls through to
     * AdLoadConfigByReward.flowViewCommonConfig.
     */
    fun showFlowViewByReward(adLoadConfig: AdLoadConfigByReward?) {
        var flowViewConfig = adLoadConfig?.flowViewConfig
        if (flowViewConfig == null) {
            flowViewConfig = AdLoadConfigByReward.flowViewCommonConfig
        }
        if (flowViewConfig == null) return

        //现在只有以下3个地方允许显示,其余地方都不允许显示
        if (flowViewConfig.flowPicIdByCenter == null
                && flowViewConfig.flowPicIdByLeftTop == null
                && flowViewConfig.flowPicIdByTopCenter == null
        ) {
            // When none of the three images is set, there is nothing to draw, so the method
            // returns before looking up any activity.
            return
        }

        val currentActivity = ActivityManager.getCurrentActivity()
        // Activities of type XBaseActivity get no overlay at all. The check runs before the
        // UI-thread hop.
        if (currentActivity is XBaseActivity<*, *>) {
            return
        }
        // A null current activity means the block never runs. View lookups and addView happen
        // inside it on the main thread.
        currentActivity?.runOnUiThread {
            //已经显示过则不再显示
            val leftTopView = currentActivity.findViewById<View>(R.id.reward_flow_pic_left_top)
            val centerView = currentActivity.findViewById<View>(R.id.reward_flow_pic_center)
            val topCenterView =
                currentActivity.findViewById<View>(R.id.reward_flow_pic_top_center)
            // If any one of the three ids is present, all three are skipped. For example, a
            // top-centre view still attached blocks a new centre view.
            if (leftTopView != null || centerView != null || topCenterView != null) {
                return@runOnUiThread
            }

            // Each view is added at index childCount, so it is drawn above the existing content.
            // The ViewGroup check guards the cast that addView needs.
            val decorView = currentActivity.window.decorView
            if (decorView is ViewGroup) {
                //显示顶部居中
                if (flowViewConfig.flowPicIdByTopCenter != null) {
                    val showFlowImage = View(currentActivity)
                    showFlowImage.id = R.id.reward_flow_pic_top_center
                    showFlowImage.background =
                        flowViewConfig.flowPicIdByTopCenter!!
                    // The default is 335×84 dp with a 136 dp top margin. It is used unless both x
                    // and y of flowPicSizeByTopCenter are non-null.
                    var lp = FrameLayout.LayoutParams(
                        335.dpToPx(),
                        84.dpToPx()
                    )
                    lp.topMargin = 136.dpToPx()
                    flowViewConfig.flowPicSizeByTopCenter?.let { pointF ->
                        flowViewConfig.flowPicSizeByTopCenter!!.x?.let {
                            flowViewConfig.flowPicSizeByTopCenter!!.y?.let {
                                val w = flowViewConfig.flowPicSizeByTopCenter!!.x!!.dpToPx()
                                val h = flowViewConfig.flowPicSizeByTopCenter!!.y!!.dpToPx()
                                lp = FrameLayout.LayoutParams(w, h)
                                // A new LayoutParams starts with no margin, so the margin is set
                                // again. For example, a size of x=300, y=60 gives 300×60 dp at 136
                                // dp from the top.
                                lp.topMargin = 136.dpToPx()
                            }
                        }
                    }

                    // Gravity is set after the possible replacement, so it applies to either
                    // params object.
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    decorView.addView(showFlowImage, decorView.childCount, lp)
                }


                //显示左上角
                if (flowViewConfig.flowPicIdByLeftTop != null) {
                    val showFlowImage = View(currentActivity)
                    showFlowImage.id = R.id.reward_flow_pic_left_top
                    showFlowImage.background =
                        flowViewConfig.flowPicIdByLeftTop!!
                    var lp = FrameLayout.LayoutParams(
                        210.dpToPx(),
                        34.dpToPx()
                    )
                    // No gravity is set for the left-top view, so it uses FrameLayout's default
                    // top-start placement. The default size is 210×34 dp at 69 dp from the top.
                    lp.topMargin = 69.dpToPx()
                    flowViewConfig.flowPicSizeByLeftTop
                        ?.let { pointF ->
                            flowViewConfig.flowPicSizeByLeftTop!!.x?.let {
                                flowViewConfig.flowPicSizeByLeftTop!!.y?.let {
                                    val w =
                                        flowViewConfig.flowPicSizeByLeftTop!!.x!!.dpToPx()
                                    val h =
                                        flowViewConfig.flowPicSizeByLeftTop!!.y!!.dpToPx()
                                    lp = FrameLayout.LayoutParams(w, h)
                                    lp.topMargin = 69.dpToPx()
                                }
                            }
                        }
                    decorView.addView(showFlowImage, decorView.childCount, lp)

                }

                //显示中间
                if (flowViewConfig.flowPicIdByCenter != null) {
                    val showFlowImage = View(currentActivity)
                    showFlowImage.id = R.id.reward_flow_pic_center
                    showFlowImage.background =
                        flowViewConfig.flowPicIdByCenter!!
                    // The centre view has no margin, and CENTER gravity places it in the middle of
                    // the window.
                    var lp = FrameLayout.LayoutParams(162.dpToPx(), 94.dpToPx())

                    flowViewConfig.flowPicSizeByCenter?.let { pointF ->
                        flowViewConfig.flowPicSizeByCenter!!.x?.let {
                            flowViewConfig.flowPicSizeByCenter!!.y?.let {
                                val w = flowViewConfig.flowPicSizeByCenter!!.x!!.dpToPx()
                                val h = flowViewConfig.flowPicSizeByCenter!!.y!!.dpToPx()
                                lp = FrameLayout.LayoutParams(w, h)
                            }
                        }
                    }
                    lp.gravity = Gravity.CENTER;
                    decorView.addView(showFlowImage, decorView.childCount, lp)
                    // Removal waits flowPicShowTimeByCenter milliseconds, or 2000 ms when that is
                    // null. A value of 3000 keeps the view for 3 s.
                    CoroutineScope(Dispatchers.Main).launch {
                        //默认显示2s
                        delay(flowViewConfig.flowPicShowTimeByCenter ?: 2000L)
                        // After a destroyed activity the view is left alone rather than removed.
                        if (!currentActivity.isDestroyed) {
                            decorView.removeView(showFlowImage)
                        }
                    }
                }


            }
        }
    }
}
