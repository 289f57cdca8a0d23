/*
 * Shows a bottom-anchored wheel for picking a minute count in steps of five from 5 to 240. It
 * starts at the number passed under the "defVal" argument, or 25. Callers chain putString and
 * setBtnCallBack before showing the dialog. initView seeds selectedVal and the wheel, the wheel
 * listener updates selectedVal on each selection, and the right button passes selectedVal to the
 * callback before dismissing.
 */
package com.xy.vest.ui.dialog

import android.os.Bundle
import android.view.Gravity
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestDialogFocusTimeSelectBinding
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.vest.base.VestBaseDialogFragment
import com.xy.xframework.extensions.setSingleClick

/*************************************
 *描述:    选择时间滚动分钟数
 */
class VestFocusTimeSelectDialog :
    VestBaseDialogFragment<VestDialogFocusTimeSelectBinding, XThemeBaseViewModel>() {

    var block: ((Int) -> Unit)? = null

    /**
     * Parsed once from the "defVal" string argument, so a missing argument or text such as "abc"
     * falls back to 25; because it is lazy, putString must run before initView first reads it.
     */
    private val defSelectValue: Int by lazy {
        arguments?.getString("defVal")?.toIntOrNull() ?: 25
    }

    // 当前选中的分钟数，确认时回调
    private var selectedVal: Int = 0

    override fun fitsSystemWindows(): Boolean = false
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getLayoutId(): Int = R.layout.vest_dialog_focus_time_select
    override fun cancelable(): Boolean = true
    override fun initListener() {
        binding.leftButton.setSingleClick {
            this.dismissAllowingStateLoss()
        }
        binding.rightButton.setSingleClick {
            block?.invoke(selectedVal)
            this.dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        super.initView()
        // Seeded here so that confirming without scrolling still reports the default value.
        selectedVal = defSelectValue
        // Range 5 to 240 with step 5 gives 48 entries: 5, 10, and so on up to 240.
        binding.numberWheel.setRange(5, 240, 5)
        binding.numberWheel.setDefaultValue(defSelectValue)
        binding.numberWheel.setFormatter { value ->
            formatMinutes(value)
        }

        binding.numberWheel.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }

            override fun onWheelSelected(view: WheelView?, position: Int) {
                // Takes the item at the selected index of the wheel data; the cast relies on
                // setRange having filled the wheel with Int values.
                selectedVal = binding.numberWheel.data[position] as Int
            }

            override fun onWheelLoopFinished(view: WheelView?) {

            }

            override fun onWheelScrolled(view: WheelView?, offset: Int) {

            }

        })
    }

    private fun formatMinutes(value: Any): String {
        // An Int such as 30 is shown as "30分钟", and any other item falls back to toString.
        return if (value is Int) "${value}分钟" else value.toString()
    }

    /**
     * Creates the arguments bundle on first use so chained calls can add keys; a repeated key
     * overwrites the earlier value.
     */
    fun putString(key: String, value: String?): VestFocusTimeSelectDialog {
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments?.putString(key, value)
        return this
    }

    fun setBtnCallBack(block: (Int) -> Unit): VestFocusTimeSelectDialog {
        this.block = block
        return this
    }
}
