/*
 * Shows one stored countdown entry, chosen by the routed countdownDataId. initView looks the id up
 * in VestDataStoreManager.vestCountdownList and shows the entry's title and target day. It also
 * shows how many whole days lie between today and the entry's date. getBetweenDays supplies that
 * count, and its sign selects the label between "已过去" and "还有". Tapping the number opens the edit
 * screen for the same entry and closes this one.
 */
package com.xy.vest.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityCountdownDetailBinding
import com.cyvozo.ext.withParams
import com.cyvozo.util.TimeUtil
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.bean.VestCountdownItemBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestRouterManager
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.JvmField

@Route(path = "/vest/VestCountdownDetailActivity")
class VestCountdownDetailActivity : VestBaseActivity<VestActivityCountdownDetailBinding , VestBaseViewModel>() {

    @Autowired
    @JvmField
    var countdownDataId: String? = null

    /**
     * This field stays null when no stored entry matches countdownDataId, and the views are then
     * left as the layout defines them.
     */
    private var mCountdownData: VestCountdownItemBean? = null
    override fun getLayoutId(): Int = R.layout.vest_activity_countdown_detail

    override fun initListener() {
        super.initListener()

        binding.imgCdBack.setSingleClick {
            finish()
        }
        binding.tvEditDay.setSingleClick {
            // The entry's dataId and the "edit" type are passed as route params. This screen is
            // then finished, so returning from the editor does not land back on the old values.
            VestRouterManager.navigation("/vest/VestCountdownEditActivity".withParams("editType","edit").withParams("countdownDataId",mCountdownData?.dataId))
            finish()
        }
    }

    override fun initView() {
        super.initView()

      // Only the first entry with a matching dataId is used, and any duplicate ids after it are
      // ignored.
      val list = VestDataStoreManager.vestCountdownList.filter {
          it.dataId == countdownDataId
      }
        if (!list.isNullOrEmpty() && list.size > 0) {
            mCountdownData = list[0]
        }
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        mCountdownData?.let {
            binding.tvDetailTe.text = it.title
            // A negative count means the date has passed. For example, a date two days ago gives
            // -2, which shows "已过去" with "2". A date three days ahead gives 3, which shows "还有"
            // with "3".
            val betweenDays = getBetweenDays(it.data)
            if (betweenDays < 0) {
                binding.tvDayD.text = "已过去"
            } else {
                binding.tvDayD.text = "还有"
            }
            // The sign is dropped here, because the label above already shows the direction.
            binding.tvEditDay.text = Math.abs(betweenDays).toString()
            binding.tvCountTarget.text = "目标日:  ${it.targetDay}"
        }

    }

    /**
     * Both dates are parsed with the pattern yyyy-MM-dd. Today is formatted by TimeUtil and then
     * parsed back, so both values fall at the start of their day. A null or unparseable date
     * throws inside the try, and the method then returns 0, so the screen shows "还有" with "0".
     */
    fun getBetweenDays(tempDate: String?): Long {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val calendar = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            val date = tempDate?.let { format.parse(it) }
            calendar.time = date!!
            // 输入的日期
            val todayStr = format.parse(TimeUtil.getDateDay(System.currentTimeMillis()))
            calendar2.time = todayStr!!
            // 得到两个日期相差的天数
            val dayValue = (calendar.timeInMillis - calendar2.timeInMillis) / (1000 * 24 * 60 * 60)

            return dayValue
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun getPageName(): String = "倒计时详情页"

}
