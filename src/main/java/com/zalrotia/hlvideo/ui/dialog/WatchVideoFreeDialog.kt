/*
 * Shows a full-height dialog that cannot be cancelled and sends two events on the drama bus keys.
 * When the view is set up it posts a refresh on REFRESH_DRAMA_DETAIL, and tapping the watch button
 * posts a start-play event before dismissing. The bean goes through the arguments bundle as a
 * fastjson string: newInstance writes it and initListener reads it back.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.databinding.DialogWatchVideoFreeBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.setSingleClick

class WatchVideoFreeDialog : MBBaseDialog<DialogWatchVideoFreeBinding>() {
    lateinit var bean: DynamicDataBean
    override fun initView() {
        super.initView()
        // This is posted from view setup rather than from a click, so the refresh event fires each
        // time the dialog builds its view.
        LiveEventBusKey.REFRESH_DRAMA_DETAIL.getBoolean().post(true)
    }

    override fun initListener() {
        // If there are no arguments, this falls back to an empty JSON object, so parsing gives a
        // bean with default fields instead of failing on null.
        val beanStr = arguments?.getString("bean") ?: "{}"
        bean = JSON.parseObject(beanStr, DynamicDataBean::class.java)
        binding.btnWatch.setSingleClick {
            // The play request is posted before dismissing, so receivers get it even though the
            // dialog is closing.
            LiveEventBusKey.START_PLAY_DRAMA.getBoolean().post(true)
            dismissAllowingStateLoss()
        }
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getHeight(): Int {
        // -1 is the same value as ViewGroup.LayoutParams.MATCH_PARENT.
        return -1
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_watch_video_free
    }

    companion object {
        fun newInstance(bean: DynamicDataBean): WatchVideoFreeDialog {
            val args = Bundle()
            args.putString("bean", JSON.toJSONString(bean))
            val fragment = WatchVideoFreeDialog()
            fragment.arguments = args
            return fragment
        }
    }


    var block: ((Boolean) -> Unit)? = null
    /**
     * Returns this, so the call can be chained straight after newInstance.
     */
    fun setBtnCallBack(block: (Boolean) -> Unit): WatchVideoFreeDialog {
        this.block = block
        return this
    }
}
