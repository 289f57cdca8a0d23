/*
 * Teleprompter screen that shows the passed text and scrolls it vertically in an endless linear
 * loop, from below the visible area to above it. onCreate fixes the orientation, works out the
 * travel distance and builds the animator. The scroll starts only once the page is resumed, the
 * end listener restarts it, the stop button pauses and resumes it, and onDestroy tears it down.
 */
package com.xy.vest.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityShowHintBinding
import com.xy.common.ext.debugLog
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.base.VestBaseViewModel
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.screenHeight
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import kotlin.jvm.JvmField

/**
 * 播报器
 */
@Route(path = "/vest/ShowHintContentActivity")
class VestShowHintContentActivity :
    VestBaseActivity<VestActivityShowHintBinding, VestBaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.vest_activity_show_hint
    }

    override fun getPageCode(): String {
        return "ShowHintPage"
    }

    override fun getPageName(): String {
        return "提词器展示页"
    }

    @Autowired
    @JvmField
    var mHintShowContent: String? = null
    @Autowired
    @JvmField
    var mShowType: String? = null

    private var moveDy = 0F
    private var ani: Animator? = null

    /**
     * True while scrolling. It starts true because the animation begins on its own at resume, and
     * the stop button flips it along with the icon.
     */
    private var startScroll = true

    override fun initListener() {
        super.initListener()
        binding.ivHintBack.setSingleClick {
            finish()
        }
        binding.imgStop.setSingleClick {
            if (startScroll) {
                //去暂停
                startScroll = false
                binding.imgStop.setImageResource(R.drawable.icon_bf_stop)
                ani?.pause()
            } else {

                //去开始
                startScroll = true
                binding.imgStop.setImageResource(R.drawable.icon_bf_start)
                ani?.resume()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.tvHintShowCt.text = mHintShowContent

    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }


    override fun showTitleBar(): Boolean {
        return false
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moveDy = 0F
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        if (mShowType.equals("Horizontal")) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // Both orientations use the same formula, screen height minus 128dp. For example, a
            // 2000px screen at density 3 gives 2000 - 384 = 1616, so the text moves from +1616 to
            // -1616.
            moveDy = screenHeight().toFloat() - 128.dpToPx()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            moveDy = screenHeight().toFloat() - 128.dpToPx()
        }
        ani = ObjectAnimator.ofFloat(
            binding.tvHintShowCt,
            "translationY",
            moveDy,
            -moveDy
        )
        // A landscape pass takes 10 seconds and a portrait pass 15.
        if (mShowType.equals("Horizontal")) {
            ani?.duration = 10000
        } else {
            ani?.duration = 15000
        }
        debugLog("moveDy = " + moveDy, "onCreate1")
        ani?.interpolator = LinearInterpolator()
        // Deferring the start until the page is resumed keeps the pass from running before it is
        // visible. The listener below is attached before this block can run, so the first end is
        // already handled.
        lifecycleScope.launchWhenResumed {
            binding.tvHintShowCt.visibility = View.VISIBLE
            ani?.start()
        }

        ani?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.tvHintShowCt.visibility = View.VISIBLE
            }

            // Cancelling and starting again from moveDy loops the scroll with no end.
            override fun onAnimationEnd(animation: Animator) {
                ani?.cancel()
                ani?.start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        // Listeners are removed first because cancel on a running animator also fires
        // onAnimationEnd, which would otherwise start it again on a destroyed page.
        ani?.removeAllListeners()
        ani?.cancel()
        super.onDestroy()
    }

}
