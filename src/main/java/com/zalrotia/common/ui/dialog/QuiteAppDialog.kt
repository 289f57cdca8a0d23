/*
 * Shows an exit prompt that, when it opens, logs a show event and displays an interstitial ad plus
 * a feed ad sized to the screen. The exit button logs a click, routes to a splash ad screen with
 * finishToHome set, dismisses, and then runs the optional callback. The task button instead routes
 * to the main screen's task tab and does not run the callback. putString and setBtnCallBack return
 * this so they can be chained after newInstance.
 */
package com.zalrotia.common.ui.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.AdScene
import com.zalrotia.common.databinding.HaoluDialogQuiteAppBinding
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.getScreenWidthDp
import com.xy.xframework.extensions.setSingleClick

class QuiteAppDialog : MBBaseDialog<HaoluDialogQuiteAppBinding>() {
    override fun getLayoutId(): Int = R.layout.haolu_dialog_quite_app


    /**
     * Run only by the exit button, after the dialog has been dismissed.
     */
    var block : (() -> Unit)?= null
    companion object {
        fun newInstance(): QuiteAppDialog {
            val args = Bundle()
            val fragment = QuiteAppDialog()
            // Starts with an empty arguments bundle; putString also creates one if it is missing.
            fragment.arguments = args
            return fragment
        }
    }

    override fun initListener() {
        binding.btnExit.setSingleClick {


            // 埋点
            TrackUtil.exitOutClick("1")

            "/app/SecondSplashAdActivity".withParams("adName", AdScene.OtherScene3.adName)
                .withParams("adTime", "2").withParams("finishToHome","1")
                .navigation()

            dismissAllowingStateLoss()
            // Called after navigation has started and the dialog is dismissed, so the caller
            // reacts last.
            block?.invoke()
        }

        binding.btnTask.setSingleClick {
            // 埋点
            TrackUtil.exitOutClick("2")

            "/app/MainActivity".withParams("tabName", "task")
                .navigation()
            // No callback here: choosing the task tab is not treated as leaving.
            dismissAllowingStateLoss()
        }

    }

    override fun initView() {
        super.initView()


        // 显示广告
        TrackUtil.exitOutShow()
        // Shows a separate interstitial ad as soon as the view is set up, in addition to the feed
        // ad in the container.
        AdManager.showInsertAd(requireActivity() as AppCompatActivity, AdScene.OtherScene4.adName)

        showAd()
    }

    private fun showAd() {
        val screenWidth = requireContext().getScreenWidthDp().toInt()
        // The feed ad width is the screen width in dp minus 94; for example, a 360 dp screen gives
        // 266.
        val adWidth = screenWidth - 94
       AdManager.showFeedAd(requireActivity(),binding.adContainer,AdScene.OtherScene5.adName,adWidth,)
    }


    fun putString(key: String, value: String?): QuiteAppDialog{
        // Creates the bundle if it is missing, so putString works on an instance made without
        // newInstance.
        if (arguments == null){
            arguments = Bundle()
        }

        arguments?.putString(key, value)
        return this
    }

    fun setBtnCallBack(block: () -> Unit): QuiteAppDialog{
        this.block = block
        return this
    }


    override fun cancelable(): Boolean {
        return false
    }
}
