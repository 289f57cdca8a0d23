/*
 * Shows a bottom-anchored, cancelable dialog that fills a title field and start, end and duration
 * labels from fragment arguments, then reports the user's choice through one callback. Cancel
 * reports false with an empty string, and confirm reports true with the entered text; both then
 * dismiss. The callback must be set with setBtnCallBack before a tap, or the tap only dismisses.
 */
package com.xy.vest.ui.dialog

import android.view.Gravity
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestDialogFocusAddRecodeBinding
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.vest.base.VestBaseDialogFragment
import com.xy.xframework.extensions.setSingleClick
import f.k.a.o
import java.text.SimpleDateFormat

class VestFocusAddRecodeDialog : VestBaseDialogFragment<VestDialogFocusAddRecodeBinding, XThemeBaseViewModel>() {

    private val title by lazy { arguments?.getString("title") }
    /**
     * If arguments exist but lack the key, getLong returns 0, so the current time is used only
     * when there are no arguments at all.
     */
    private val startTime by lazy { arguments?.getLong("startTime") ?: System.currentTimeMillis() }
    private val endTime by lazy { arguments?.getLong("endTime") ?: System.currentTimeMillis() }
    private val timeMill by lazy { arguments?.getLong("timeMill") ?: System.currentTimeMillis() }
    private val format by lazy { SimpleDateFormat("HH:mm") }

    override fun getLayoutId(): Int {
        return R.layout.vest_dialog_focus_add_recode
    }


    override fun initListener() {
        binding.tvCancel.setSingleClick {
            block?.invoke(false, "")
            dismissAllowingStateLoss()
        }

        binding.tvConfirm.setSingleClick {
            // A blank title keeps the dialog open and skips the callback.
            if (binding.edTitle.text.isNullOrBlank()) {
                o.i("请输入专注目标")
                return@setSingleClick
            }
            block?.invoke(true, binding.edTitle.text.toString())
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        super.initView()
        binding.edTitle.setText(title)
        binding.tvStartTime.setText(format.format(startTime))
        binding.tvEndTime.setText(format.format(endTime))
        // Integer division truncates to whole minutes, e.g. 150000 ms gives 150 s, then 150 / 60 =
        // 2min.
        binding.tvDuration.setText("${timeMill / 1000 / 60}min")

    }

    var block: ((Boolean, String) -> Unit)? = null
    fun setBtnCallBack(block: (Boolean, String) -> Unit): VestFocusAddRecodeDialog {
        this.block = block
        return this
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


}
