/*
 * Shows a full-height pause dialog with one feed ad. newInstance packs the episode and drama
 * identifiers into the arguments bundle, and initView copies them into the public fields before
 * loading the ad, so those fields stay null until the view is set up. A callback set through
 * setBtnCallBack runs on every dismissal, whether from the close control or from cancelling.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.databinding.HaoluPauseDramaPlayDialogBinding
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.getScreenWidthDp
import com.xy.xframework.extensions.setSingleClick

// 暂停
class PauseDramaPlayDialog : MBBaseDialog<HaoluPauseDramaPlayDialogBinding>() {

    /**
     * Invoked from onDismiss each time the dialog closes, not only after a button tap.
     */
    var block: (() -> Unit)? = null
    var skitsId: String? = null
    var skitsName: String? = null
    var skitsSource: String? = null
    var partNo: String? = null

    companion object {
        fun newInstance(
            partNo: String?,
            skitsId: String?,
            skitsName: String?,
            skitsSource: String?
        ): PauseDramaPlayDialog {
            val bundle = Bundle().apply {
                putString("skits_id", skitsId)
                putString("skits_name", skitsName)
                putString("part_no",partNo)
                putString("skits_source", skitsSource)
            }
            return PauseDramaPlayDialog().apply {
                arguments = bundle
            }
        }

    }


    override fun initListener() {
        // Allows state loss, so closing still works after the host activity has saved its state.
        binding.c.setSingleClick {
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        super.initView()
        partNo = arguments?.getString("part_no")
        skitsId = arguments?.getString("skits_id")
        skitsName = arguments?.getString("skits_name")
        skitsSource = arguments?.getString("skits_source")

        showAd()
    }

    private fun showAd() {
        binding.a.visibility = View.VISIBLE
        // Height keeps a 263:190 ratio using integer division; on a 360 dp screen, width 230 gives
        // height 230*190/263 = 166.
        val adWidth = requireActivity().getScreenWidthDp().toInt() - 130
        val adHeight = adWidth * 190 / 263

        AdManager.showFeedAd(requireActivity(), binding.a, "短剧播放详情页暂停--信息流广告", adWidth, adHeight)
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setBtnCallBack(block: (() -> Unit)?): PauseDramaPlayDialog {
        this.block = block
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        block?.invoke()
    }

    override fun getLayoutId(): Int = R.layout.haolu_pause_drama_play_dialog

    override fun cancelable(): Boolean = true

    override fun fitsSystemWindows(): Boolean = false
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
}
