/*
 * Shows a queue-waiting dialog whose two-digit position starts at a random 12 to 19 and drops by 2
 * or 3 on each countdown tick, while a label shows the seconds left. The dialog ends when the
 * countdown finishes, when the position reaches 0, or when either button is tapped. Every one of
 * these paths goes through endDialog, which acts only once. Ending shrinks btnAd and moves it
 * toward the upper right for one second, then posts WAIT_DIALOG_END and dismisses the dialog. The
 * countdown length arrives as a string argument set by newInstance.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.AMSecondLevel
import com.zalrotia.common.databinding.DialogWaitingSpeedBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getString
import com.zalrotia.common.ext.toIntOrZero
import com.zalrotia.common.util.TimeUtil
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.screenHeight
import com.xy.xframework.extensions.screenWidth
import com.xy.xframework.extensions.screenWidthDp
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * desc   : 排队等待弹窗
 *
 */
class WaitingSpeedDialog : MBBaseDialog<DialogWaitingSpeedBinding>() {
    companion object {
        /**
         * @param countdown 倒计时时间(s)
         * @return WaitingSpeedDialog
         */
        fun newInstance(countdown: String?): WaitingSpeedDialog {
            // The string is parsed in initView, and a null or non-numeric value falls back to 3
            // seconds.
            val args = Bundle()
            args.putString("countdownTime", countdown)
            val fragment = WaitingSpeedDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.dialog_waiting_speed

    /**
     * The first endDialog call sets this, and later calls return early, so the animation, the
     * event and the dismissal each happen once.
     */
    private var hasEnd = false
    private var timeDownJob: Job? = null

    /**
     * This is the position currently shown. scrollNum lowers it, and the next tick continues from
     * the new value.
     */
    private var startNum = 18

    override fun initView() {
        super.initView()
        //随机获取12-19区间数
        startNum = Random.nextInt(12, 20)
        // The tens digit goes to tvZ and the units digit to tvG, so 17 shows 1 and 7.
        binding.tvZ.text = "${(startNum / 10 % 10)}"
        binding.tvG.text = "${(startNum % 10)}"
        val countdownTime = arguments?.getString("countdownTime")?.toLongOrNull() ?: 3L
        binding.tvCountdown.text = "稍后查看(${countdownTime}s)"
        // The countdown starts 800 ms after the dialog is resumed and runs in lifecycleScope, so
        // it is tied to the dialog's lifecycle.
        lifecycleScope.launchWhenResumed {
            delay(800)
            timeDownJob = TimeUtil.countDown(countdownTime, {
                binding.tvCountdown.text = "稍后查看(${it}s)"
                //滚动数字
                scrollNum(startNum)
            }, {
                binding.tvCountdown.text = "稍后查看"
                endDialog()
            }, lifecycleScope)
        }
        TrackUtil.itemShow("line_up_material_show")
    }

    private fun scrollNum(start: Int) {

        // The position drops by 2 or 3 but never below 0. From 13, a drop of 3 gives 10, shown as
        // 1 and 0; from 2, any drop gives 0.
        val end = Math.max(0, start - (Random.nextInt(2, 4)))
        val animator = ValueAnimator.ofInt(start, end).setDuration(800)
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->
            val num = animation.animatedValue.toString().toIntOrZero()
            binding.tvZ.text = "${(num / 10 % 10)}"
            binding.tvG.text = "${(num % 10)}"
        }
        // The target is stored before the animation runs, so the next tick starts from the target
        // rather than from the value on screen.
        startNum = end
        //结束轮播
        if (end == 0) {
            endDialog()
        }
        animator.start()
    }

    private fun showFeedAd() {
        val activity = activity ?: return
        val width = activity.screenWidthDp.toInt()
        AdManager.showFeedAd(activity,
            binding.adContainer,
            "加载排队弹窗-信息流",
            width)
    }

    private fun dismissAnim() {
        binding.adContainer.isGone = true
        //icon给他缩放 0,0
        val anim = ObjectAnimator.ofFloat(binding.btnAd, "scaleX", 1f, 0f).setDuration(1000)
        val anim2 = ObjectAnimator.ofFloat(binding.btnAd, "scaleY", 1f, 0f).setDuration(1000)
        //向上移动高度（到顶部）+左右移动（右边-栏目距离）

        val screenWidth = requireActivity().screenWidth()
        val screenHeight = requireActivity().screenHeight()
        // The button moves up by half the screen height minus 159 dp and right by half the screen
        // width minus 39 dp, while it scales to zero; all four animations last 1000 ms.
        val offset = (screenHeight / 2 - 159.dpToPx()).toFloat()
        val animUp =
            ObjectAnimator.ofFloat(binding.btnAd, "translationY", 0f, -offset)
                .setDuration(1000)
        val offsetX = (screenWidth / 2 - 39.dpToPx()).toFloat()
        val animMove =
            ObjectAnimator.ofFloat(binding.btnAd, "translationX", 0f, offsetX)
                .setDuration(1000)

        AnimatorSet().run {
            playTogether(anim, anim2, animUp, animMove)
            start()
        }
    }

    /**
     * Synchronized together with hasEnd, so the tick, finish and click paths end the dialog only
     * once.
     */
    @Synchronized
    private fun endDialog() {
        if (hasEnd) {
            return
        }
        hasEnd = true
        dismissAnim()
        lifecycleScope.launch {
            // This waits the 1000 ms that the shrink animation lasts, then notifies listeners with
            // "1" and dismisses.
            delay(1000)
            LiveEventBusKey.WAIT_DIALOG_END.getString().post("1")
            dismissAllowingStateLoss()
        }
    }

    override fun initListener() {
        super.initListener()
        // The two buttons report material_click_type 2 and 1 before ending the dialog the same
        // way.
        binding.btnSpeed.setSingleClick {
            TrackUtil.itemClick("line_up_material_click",
                AMSecondLevel().apply { material_click_type = "2" })
            endDialog()
        }
        binding.ivAd.setSingleClick {
            TrackUtil.itemClick("line_up_material_click",
                AMSecondLevel().apply { material_click_type = "1" })
            endDialog()
        }

    }

    override fun cancelable() = false

    override fun fitsSystemWindows() = false

    /**
     * -1 equals the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getHeight() = -1

}
