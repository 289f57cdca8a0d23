/*
 * Shows a bottom-anchored, non-cancelable year-month-day wheel and returns the chosen date with
 * its Chinese weekday name. initView seeds the selection with today from TimeUtil.getDateDay. Each
 * wheel change overwrites it with the yyyy-MM-dd string from convertDate. Confirm splits that
 * string, works out the weekday with Calendar and passes both values to the callback from
 * setBtnCallBack; cancel only dismisses. Confirm parses whatever string is stored the same way, so
 * any value kept here must split on "-" into three numbers.
 */
package com.xy.vest.ui.dialog

import android.view.Gravity
import app.picker.wheel.date.format.DateWheelFormatter
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestDialogDataPickerBinding
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.util.TimeUtil
import com.xy.vest.base.VestBaseDialogFragment
import com.xy.xframework.extensions.setSingleClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 日期选择
 */

class VestDataPickerDialog : VestBaseDialogFragment<VestDialogDataPickerBinding, XThemeBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.vest_dialog_data_picker

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean = false

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Receives the date string and the weekday name. If it is null, confirm only dismisses.
     */
    var block: ((String, String) -> Unit)? = null
    // 定义一个成员变量来存储选择的日期
    private var mSelectDate: String? = null

    override fun initView() {
        super.initView()
        // Confirm reports this value if the wheel never fires its listener.
        mSelectDate = TimeUtil.getDateDay(System.currentTimeMillis())
        val wheelLayout: DateWheelLayout = binding.wheelLayout
        // 设置年月日选择器
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
        wheelLayout.setDateFormatter(DateWheelFormatter())
        // The range is fixed from 2014-01-01 to 2035-12-31, with today selected at the start.
        wheelLayout.setRange(
            DateEntity.target(2014, 1, 1),
            DateEntity.target(2035, 12, 31),
            DateEntity.today()
        )
        // 滚动监听
        wheelLayout.setOnDateSelectedListener { year, month, day ->
            mSelectDate = convertDate("$year-$month-$day")
        }
    }
    /**
     * Reparses an unpadded date such as "2024-3-5" with the pattern yyyy-M-d and formats it as
     * "2024-03-05". SimpleDateFormat is lenient by default, so an out-of-range day rolls into the
     * next month. The method returns null if parsing yields null and an empty string if it throws.
     * In both cases confirm skips the callback: null skips the let block, and "" fails toInt.
     */
    fun convertDate(inputDate: String): String? {
        try {
            // 创建SimpleDateFormat对象，用于解析输入的日期字符串
            val inputFormat = SimpleDateFormat("yyyy-M-d", Locale.getDefault())

            // 创建SimpleDateFormat对象，用于将日期格式化为"yyyy-MM-dd"格式
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            // 解析输入的日期字符串
            val date = inputFormat.parse(inputDate)

            // 格式化日期为"yyyy-MM-dd"格式
            return if (date != null) {
                outputFormat.format(date)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    override fun initListener() {
        binding.tvCancel.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.tvConfirm.setSingleClick {
            try {
                // A null selection skips the whole block, and the dialog just closes.
                val split = mSelectDate?.split("-")
                split?.let {
                    val calendar = Calendar.getInstance()
                    // Calendar months are zero-based, hence the minus one. For example,
                    // "2024-03-05" sets year 2024, month index 2 and day 5.
                    calendar.set(split[0].toInt(), split[1].toInt() - 1, split[2].toInt())
                    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                    // Maps Calendar's SUNDAY through SATURDAY constants to Chinese weekday names.
                    // DAY_OF_WEEK always returns one of these seven, so the else branch only makes
                    // the when exhaustive.
                    val dayOdWeeString = when (dayOfWeek) {
                        Calendar.SUNDAY -> {
                            "星期日"
                        }

                        Calendar.MONDAY -> {
                            "星期一"
                        }

                        Calendar.TUESDAY -> {
                            "星期二"
                        }

                        Calendar.WEDNESDAY -> {
                            "星期三"
                        }

                        Calendar.THURSDAY -> {
                            "星期四"
                        }

                        Calendar.FRIDAY -> {
                            "星期五"
                        }

                        Calendar.SATURDAY -> {
                            "星期六"
                        }

                        else -> {
                            "星期一"
                        }
                    }
                    // mSelectDate is non-null here, because a null value would have skipped the
                    // let block.
                    block?.invoke(mSelectDate.toString(), dayOdWeeString)
                }

            } catch (e: Exception) {
                // Any parse failure skips the callback, but the dialog still closes below.
                e.printStackTrace()
            }
            // 关闭对话框
            dismissAllowingStateLoss()
        }

    }

    /**
     * Returns this for chaining.
     */
    fun setBtnCallBack(block: (String, String) -> Unit): VestDataPickerDialog {
        this.block = block
        return this
    }

}
