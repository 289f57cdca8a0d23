/*
 * Shows a non-cancelable prompt that offers to watch an ad in exchange for unlocking a feature a
 * number of times. The count and ad name go into a Bundle in newInstance and are read back in
 * initView. Both buttons log a tracking click, dismiss the dialog and pass "open" or "close" to
 * the callback from setBtnBlock. Only "open" then launches the splash ad through VestManager.
 */
package com.xy.vest.ui.dialog

import android.os.Bundle
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestDialogAdTipsBinding
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.vest.ad.VestSplashAdParam
import com.xy.vest.base.VestBaseDialogFragment
import com.xy.vest.manager.VestManager
import com.xy.vest.utils.XVestTrackUtil
import com.xy.xframework.extensions.setSingleClick

class VestAdTipsDialog : VestBaseDialogFragment<VestDialogAdTipsBinding, XThemeBaseViewModel>() {
    /**
     * Set from arguments in initView. If there are no arguments it stays null, so the title shows
     * "null".
     */
    var time: Int? = null
    var adName: String? = null
    var block: ((String) -> Unit)? = null

    override fun cancelable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.vest_dialog_ad_tips

    companion object {
        fun newInstance(time: Int, adName: String): VestAdTipsDialog {
            val args = Bundle()
            args.putInt("time", time)
            args.putString("adName", adName)
            val frag = VestAdTipsDialog()
            frag.arguments = args
            return frag
        }
    }

    /**
     * 展示广告
     */
    private fun showAd() {
        // When VestManager.showSplashAd is null, nothing happens here, so tapping open only
        // dismisses and reports "open".
        VestManager.showSplashAd?.let {
            val splashAdParam = VestSplashAdParam()
            splashAdParam.activity = requireActivity()
            // A missing ad name is passed on as an empty string.
            splashAdParam.adName = adName ?: ""
            it.invoke(splashAdParam)
        }
    }

    override fun initView() {
        super.initView()
        time = arguments?.getInt("time")
        adName = arguments?.getString("adName")
        // Only the unlock count comes from the arguments; the three-second figure is fixed in the
        // text.
        binding.tvTitle.text = "观看3秒广告，解锁${time}次功能"
        XVestTrackUtil.popFunctionShow()
    }

    override fun initListener() {
        binding.btnOpen.setSingleClick {
            XVestTrackUtil.popFunctionClick(1)
            dismissAllowingStateLoss()
            // The callback runs before showAd, so the caller hears "open" before the ad is
            // requested.
            block?.invoke("open")
            showAd()
        }
        binding.btnClose.setSingleClick {
            XVestTrackUtil.popFunctionClick(2)
            dismissAllowingStateLoss()
            block?.invoke("close")
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setBtnBlock(block: (String) -> Unit): VestAdTipsDialog {
        this.block = block
        return this
    }

}
