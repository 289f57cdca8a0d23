/*
 * Shows a full-height dialog that cannot be cancelled and only tracks events. It reports a show
 * event while its listeners are set up. On the close button it reports a click carrying a fixed
 * click_code label, then dismisses. The bean goes through the arguments bundle as a fastjson
 * string between newInstance and initListener.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.AMSecondLevel
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.databinding.DialogWatchVideoGetMoneyBinding
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.setSingleClick

class WatchVideoGetMoneyDialog : MBBaseDialog<DialogWatchVideoGetMoneyBinding>() {
    lateinit var bean: DynamicDataBean
    override fun initListener() {
        val beanStr = arguments?.getString("bean") ?: "{}"
        // An absent argument parses as an empty object, which gives a bean with default fields
        // rather than null.
        bean = JSON.parseObject(beanStr, DynamicDataBean::class.java)
        binding.closeView.setSingleClick {
            // The click is tracked before dismissing, so it is recorded before the dialog goes
            // away.
            TrackUtil.itemClick("circle_click", AMSecondLevel().apply { click_code = "关闭按钮" })
            dismissAllowingStateLoss()
        }
        // The show event is sent from listener setup with a fresh AMSecondLevel, so it fires once
        // per initListener call.
        TrackUtil.itemShow("circle_show", AMSecondLevel())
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
        return R.layout.dialog_watch_video_get_money
    }

    companion object {
        fun newInstance(bean: DynamicDataBean): WatchVideoGetMoneyDialog {
            val args = Bundle()
            args.putString("bean", JSON.toJSONString(bean))
            val fragment = WatchVideoGetMoneyDialog()
            fragment.arguments = args
            return fragment
        }
    }


    var block: ((Boolean) -> Unit)? = null
    /**
     * Returns this, so the call can be chained after newInstance.
     */
    fun setBtnCallBack(block: (Boolean) -> Unit): WatchVideoGetMoneyDialog {
        this.block = block
        return this
    }
}
