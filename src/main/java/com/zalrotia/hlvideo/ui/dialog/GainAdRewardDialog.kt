package com.zalrotia.hlvideo.ui.dialog

import android.view.ViewGroup
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.databinding.DialogGainAdRewardBinding
import com.zalrotia.freehappy.R

/**
 * 激励视频加载中弹窗（loadingType 为 "2" 时由 MBBaseActivity / MBWebBaseActivity 显示）：
 * 加载中进度条慢慢前进，加载结束时 [completeDismiss] 让进度条在给定时长内走满后关闭弹窗
 */
class GainAdRewardDialog : MBBaseDialog<DialogGainAdRewardBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_gain_ad_reward

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun cancelable(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // 加载中：进度条在 LOADING_MILLIS 内走到 90%，等待广告加载结束
        binding.cusProbar.initValue(0f, 100f)
        binding.cusProbar.setProgressValue(90f, 100f, LOADING_MILLIS)
    }

    /**
     * 广告加载结束：进度条在 time 毫秒内走满，随后关闭弹窗并回调 onDismissed
     * @param time 走满进度条的时长（ms），不大于 0 时立即关闭
     */
    fun completeDismiss(time: Long, onDismissed: () -> Unit) {
        val root = view
        if (root == null || time <= 0L) {
            if (isAdded) dismissAllowingStateLoss()
            onDismissed()
            return
        }
        binding.cusProbar.setProgressValue(100f, 100f, time)
        root.postDelayed({
            dismissAllowingStateLoss()
            onDismissed()
        }, time)
    }

    companion object {
        private const val LOADING_MILLIS = 3000L
    }
}
