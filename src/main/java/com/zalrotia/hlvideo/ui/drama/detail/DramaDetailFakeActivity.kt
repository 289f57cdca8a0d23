/*
 * Shows a placeholder drama page whose cover and title come from route extras, plays a four-second
 * loading animation, then opens a WaitingSpeedDialog with the countdown extra. When a
 * WAIT_DIALOG_END event arrives, a value of "1" runs a short floating-window and red-packet
 * animation and then navigates to nextStepJumpUrl or closes the page. Any event also schedules a
 * finish eight seconds later in case the page is still open. Back presses are ignored, so leaving
 * depends on these timed paths. On resume the page also records its height and the screen centres
 * of the cash and coin icons in viewHeight, rmbViewPoint and coinViewPoint.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.databinding.ActivityDramaDetailFakeBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.common.ext.getString
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.util.DynamicDataListUtils
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.ui.dialog.WaitingSpeedDialog
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect
import com.cyvozo.ext.launchCatch
import com.cyvozo.ext.loadImage
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSelfSingleClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The four fields below are filled from intent extras of the same names by
 * DramaDetailFakeActivity$$ARouter$$Autowired; each stays null when its extra is absent.
 */
@Route(path = "/app/DramaDetailFakeActivity")
class DramaDetailFakeActivity : MBBaseActivity<ActivityDramaDetailFakeBinding, MBBaseViewModel>() {

    @JvmField
    @Autowired
    var dramaTitle: String? = null

    @JvmField
    @Autowired
    var dramaCover: String? = null

    @JvmField
    @Autowired
    var nextStepJumpUrl: String? = null

    /**
     * Kept as a string and passed unchanged to WaitingSpeedDialog.newInstance; this class never
     * parses it.
     */
    @JvmField
    @Autowired
    var countdownTime: String? = null

    override fun initView() {
        super.initView()
        UserManager.userInfoLiveData.observe(this@DramaDetailFakeActivity) {
            // Both totals fall back to "0" when the user's amount is null, and the observer runs
            // again on each user info update.
            binding.tvRmb.text = it.cashTotal?.coinFormat() ?: "0"
            binding.tvCoin.text = it.coinTotal?.coinFormat() ?: "0"
        }
        binding.tvTitle.text = dramaTitle
        binding.ivBg.loadImage(dramaCover)
        binding.lavCoin.play()
        binding.clNetLoading.visibility = View.VISIBLE
        //这里是做个前端动画，动画播4s后, 开始假装等待结果弹窗
        lifecycleScope.launchWhenResumed {
            // Because the block runs under launchWhenResumed, if the page is paused when this
            // delay ends, the dialog waits until the page resumes.
            delay(4000)
            binding.lavCoin.stop()
            binding.clNetLoading.visibility = View.GONE
            WaitingSpeedDialog
                .newInstance(countdownTime)
                .show()
        }
        //这里是等待结果弹窗结束后回调
        LiveEventBusKey.WAIT_DIALOG_END.getString().observe(this@DramaDetailFakeActivity) {
            // Each event starts its own coroutine, so two events give two independent finish
            // timers.
            lifecycleScope
                .launchCatch {
                    // For any other value, only the eight-second timer below runs.
                    if (it == "1") {
                        TrackUtil.itemShow("suspend_window_material_show")
                        binding.pagWaitFloat.visibility = View.VISIBLE
                        binding.pagWaitFloat.play()
                        // The 500 ms and 1500 ms pauses stage the tips and the red packet after
                        // the float starts, about 2 s in total before navigation.
                        delay(500)
                        binding.tvTips.visibility = View.VISIBLE
                        binding.lavRedpacketOpen.play()
                        delay(1500)
                        //开始后续流程
                        dismissLoading()
                        jumpToNextStep()
                    }
                    //等待8s后，直接finish() 当前页面
                    delay(8000L)
                    finish()
                }
        }
        TrackUtil.itemShow("fake_material_page_show")
    }

    //有跳转地址则跳转，之后关闭当前页面
    fun jumpToNextStep() {
        // A null or empty URL just closes the page.
        if (nextStepJumpUrl.isNullOrEmpty()) {
            finish()
        } else {
            nextStepJumpUrl?.navigation()
            // Clearing the URL makes any later call close the page without navigating again.
            nextStepJumpUrl = null
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        // Registers a 1000 ms throttled listener whose body is empty, so taps on the floating view
        // do nothing.
        binding.pagWaitFloat.setSelfSingleClick(1000) {
            //点击不做处理
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_drama_detail_fake

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    /**
     * The empty override swallows the back key, so the user cannot leave during the timed flow.
     */
    override fun onBackPressed() {}

    override fun onPause() {
        super.onPause()
        DynamicDataListUtils.onPause(this@DramaDetailFakeActivity)
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenResumed {
            // 延时后等待金额图标可见，再记录页面高度和图标位置
            delay(100L)
            // Polling stops after 5 s; if the icon never becomes visible, the three stored values
            // are left unchanged.
            withTimeoutOrNull(5000L) {
                val rect = Rect()
                // getGlobalVisibleRect returns false while the icon is off-screen or not yet laid
                // out, so the loop retries every 100 ms.
                while (binding.vRmbIcon.getGlobalVisibleRect(rect).not()) {
                    delay(100L)
                }
                viewHeight = binding.root.height
                rmbViewPoint = binding.vRmbIcon.getCenterPointInGlobalVisibleRect()
                coinViewPoint = binding.vCoinIcon.getCenterPointInGlobalVisibleRect()
            }
        }
        // Setting consumed before dismissing the dialog means a bean delivered again on a later
        // resume is skipped.
        DynamicDataListUtils.onResume(this@DramaDetailFakeActivity) { bean ->
            if (bean.consumed.not()) {
                bean.consumed = true
                debugLog("bean.flushType=${bean.flushType} ${javaClass.simpleName}", "@dynamicDataList")
                bean.flushType
                bean.virtualDialog?.dismissDialog()
            }
        }
    }

    override fun getPageName(): String = "虚拟短剧详情"

    override fun getPageCode(): String = "fakeVideoDetailsPage"
}
