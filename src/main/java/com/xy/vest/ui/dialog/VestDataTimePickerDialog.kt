/*
 * Shows a bottom-anchored, non-cancelable 24-hour hour-and-minute wheel and reports an "HH:mm"
 * string through the callback from setBtnCallBack. initView seeds the selection with the current
 * time. Each wheel change rebuilds it from the hour and minute through TimeUtil.fixNum. Confirm
 * reports the stored selection, while cancel reports the current time at the moment of the tap.
 * Both buttons then dismiss.
 */
package com.xy.vest.ui.dialog

import android.view.Gravity
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestDialogDiaryHmPickerBinding
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.util.TimeUtil
import com.xy.vest.base.VestBaseDialogFragment
import com.xy.xframework.extensions.setSingleClick
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 时间选择
 */

class VestDataTimePickerDialog : VestBaseDialogFragment<VestDialogDiaryHmPickerBinding, XThemeBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.vest_dialog_diary_hm_picker

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean = false

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    var block: ((String?) -> Unit)? = null
    // 定义一个成员变量来存储选择的时间
    private var mSelectTime: String? = null
    /**
     * Created on first use with the default locale and time zone. HH gives 00 to 23, which matches
     * the 24-hour wheel.
     */
    private val dateFormatHm by lazy { SimpleDateFormat("HH:mm") }

    private fun getDateFormatHM(milliseconds: Long): String {
        val date = dateFormatHm.format(Date(milliseconds))
        return date
    }

    override fun initView() {
        super.initView()
        // Confirm reports this value if the wheel never fires its listener.
        mSelectTime = getDateFormatHM(System.currentTimeMillis())
        // The listener below ignores its seconds argument, since HOUR_24_NO_SECOND shows only
        // hours and minutes.
        val wheelLayout: TimeWheelLayout = binding.timeWheel
        // 设置时分选择器
        wheelLayout.setTimeMode(TimeMode.HOUR_24_NO_SECOND)
        // 滚动监听
        wheelLayout.setOnTimeSelectedListener { hour, minute, second ->
            mSelectTime = TimeUtil.fixNum(hour.toLong()) + ":" + TimeUtil.fixNum(minute.toLong())
        }

    }



    override fun initListener() {
        binding.cancelButton.setSingleClick {
            // Cancel still calls the callback, passing the current time instead of the wheel
            // selection.
            block?.invoke(getDateFormatHM(System.currentTimeMillis()))
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setSingleClick {
            block?.invoke(mSelectTime)
            // 关闭对话框
            dismissAllowingStateLoss()
        }

    }

    /**
     * Returns this for chaining.
     */
    fun setBtnCallBack(block: (String?) -> Unit): VestDataTimePickerDialog {
        this.block = block
        return this
    }

}
