/*
 * Shows the countdown entries stored in VestDataStoreManager.vestCountdownList. When that list
 * holds fewer than two entries, it is reseeded with two defaults: the next Saturday and January 1
 * of next year. The add button reads a free-use counter from the same store. At zero it shows
 * VestAdTipsDialog, and only an "open" result resets the counter to 5 and opens the edit screen. A
 * REFRESH_COUNTDOWN_LIST event makes setListData reorder the stored list off the main thread,
 * write it back and rebind the adapter. The nested adapter shows each entry's day distance from
 * today and opens a detail screen on tap.
 */
package com.xy.vest.ui.tab

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestFragmentCountdownBinding
import com.zalrotia.vest.databinding.VestItemCountdownListBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextMain
import com.cyvozo.ext.withParams
import com.cyvozo.util.TimeUtil
import com.xy.vest.base.LiveEventBusKey
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.base.getBoolean
import com.xy.vest.bean.VestCountdownItemBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestRouterManager
import com.xy.vest.ui.dialog.VestAdTipsDialog
import com.xy.xframework.extensions.setSingleClick
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.delay

class VestCountdownTabFragment : VestBaseFragment<VestFragmentCountdownBinding, VestBaseViewModel>() {

    override fun getPageName(): String = "过审包-倒计时"

    override fun getPageCode(): String = "vestCountdownPage"

    override fun getLayoutId() = R.layout.vest_fragment_countdown


    override fun initListener() {
        super.initListener()
        binding.llAddDjs.setSingleClick {
            // The counter is read on each click, so a value changed elsewhere is seen here. Any
            // dialog result other than "open" leaves the counter at zero and opens nothing.
            var countdownReduceTime = VestDataStoreManager.countdownReduceTime
            if (countdownReduceTime <= 0) {
                VestAdTipsDialog.newInstance(
                    5,
                    "过审包-功能解锁-开屏"
                ).setBtnBlock {
                    if(it=="open"){
                        VestDataStoreManager.countdownReduceTime = 5
                        refreshFeeTime()
                        goEditPage()
                    }
                }.showDialog(requireActivity() as AppCompatActivity)
            } else {
                goEditPage()
            }
        }
        // Observed with the fragment as lifecycle owner, so each refresh event re-sorts and
        // rebinds the list while the fragment is active.
        LiveEventBusKey.REFRESH_COUNTDOWN_LIST.getBoolean().observe(this) {
            setListData()
        }
    }

    private var mAdapter: VestCountdownItemAdapter? = null
    override fun initView() {
        super.initView()
        mAdapter = VestCountdownItemAdapter()
        binding.rvCountdown.adapter = mAdapter
        // With no item animator, the full rebind in setListData redraws rows without change
        // animations.
        binding.rvCountdown.setItemAnimator(null)
        // Only the size check decides the outcome. A stored list with zero or one entry is cleared
        // and replaced by the two defaults.
        if(VestDataStoreManager.vestCountdownList==null||VestDataStoreManager.vestCountdownList.isEmpty() || VestDataStoreManager.vestCountdownList.size < 2){
            initFirstData()
        } else {
            setListData()
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-reading the counter on every resume keeps the subtitle in step with uses made on
        // other screens.
        refreshFeeTime()
    }

    fun refreshFeeTime() {
        var countdownReduceTime = VestDataStoreManager.countdownReduceTime
        binding.tvSubtitle.text = "免费使用次数：$countdownReduceTime"
    }


    /**
     * Clears the stored list before building the defaults. Both defaults get topFlag "0", so
     * setListData places them in the non-pinned group, and each gets a random dataId that the
     * detail screen is opened with.
     */
    private fun initFirstData() {
        VestDataStoreManager.vestCountdownList.clear()
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val nextDay = getNextSaturday().time.time
        val list: ArrayList<VestCountdownItemBean> = ArrayList()
        val bean1 = VestCountdownItemBean()
        bean1.title = "周末"
        bean1.targetDay = TimeUtil.getDateDay(nextDay).toString() + " 星期六"
        bean1.data = TimeUtil.getDateDay(nextDay)
        bean1.weekDay = "星期六"
        bean1.createTime = System.currentTimeMillis()
        bean1.topFlag = "0"
        bean1.dataId = java.util.UUID.randomUUID().toString()
        list.add(0, bean1)
        // The calendar still holds today's values, so setting year, month 0 and day 1 gives
        // January 1 of next year; for example, run in 2024 it gives 2025-01-01, a Wednesday.
        calendar[Calendar.YEAR] = (currentYear + 1)
        calendar[Calendar.MONTH] = 0
        calendar[Calendar.DAY_OF_MONTH] = 1
        var s = ""

        // DAY_OF_WEEK is always one of these seven constants, so s is always assigned.
        when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> s = "星期一"
            Calendar.TUESDAY -> s = "星期二"
            Calendar.WEDNESDAY -> s = "星期三"
            Calendar.THURSDAY -> s = "星期四"
            Calendar.FRIDAY -> s = "星期五"
            Calendar.SATURDAY -> s = "星期六"
            Calendar.SUNDAY -> s = "星期日"
        }
        val bean2 = VestCountdownItemBean()
        bean2.title = (currentYear + 1).toString()
        bean2.targetDay = (currentYear + 1).toString() + "-01-01" + " " + s
        bean2.data = (currentYear + 1).toString() + "-01-01"
        bean2.weekDay = s
        bean2.createTime = System.currentTimeMillis()
        bean2.topFlag = "0"
        bean2.dataId = java.util.UUID.randomUUID().toString()
        list.add(1, bean2)
        VestDataStoreManager.vestCountdownList = list
        mAdapter?.setList(VestDataStoreManager.vestCountdownList)
    }

    /**
     * Always returns a Saturday strictly after today, keeping the current time of day. On a
     * Saturday it jumps 7 days ahead, and on a Friday it moves 1 day.
     */
    private fun getNextSaturday(): Calendar {
        val calendar = Calendar.getInstance()
        if (calendar[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, 7)
        }
        while (calendar[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return calendar
    }

    private fun setListData() {
        // 1. 列表切割 分成置顶和普通的 分别按照时间排序
        lifecycleScope.launchDefaultCatch {
            val dataList = VestDataStoreManager.vestCountdownList
            // Entries with topFlag "1" are pinned and those with "0" are normal. An entry with any
            // other flag, or a null entry, matches neither filter and is dropped from the list
            // written back below.
            val topList = dataList.filter { it?.topFlag == "1" }
                .sortedBy { it?.createTime }
                .reversed()
            val normalList = dataList.filter { it?.topFlag == "0" }
                .sortedBy { it?.createTime }
                .reversed()

            val finalList = arrayListOf<VestCountdownItemBean>()
            finalList.addAll(topList)
            finalList.addAll(normalList)

            VestDataStoreManager.vestCountdownList = finalList
            // Adapter and view calls are made on the main thread. Scrolling happens 200 ms after
            // the rebind, and both the outer scroll view and the list are reset to the top.
            withContextMain {
                mAdapter?.setList(VestDataStoreManager.vestCountdownList)
                mAdapter?.notifyDataSetChanged()
                delay(200L)
                binding.nestSc.scrollTo(0, 0)
                binding.rvCountdown.scrollToPosition(0)
            }
        }
    }

    fun goEditPage() {
        // Opens the edit screen in "add" mode.
        VestRouterManager.navigation(
            "/vest/VestCountdownEditActivity".withParams("editType", "add")
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    class VestCountdownItemAdapter :
        XThemeBaseAdapter<VestCountdownItemBean, VestItemCountdownListBinding>(
            R.layout.vest_item_countdown_list
        ) {

        override fun convert(
            holder: BaseDataBindingHolder<VestItemCountdownListBinding>,
            item: VestCountdownItemBean
        ) {
            // Binds the row's views on each convert call, and leaves the row untouched if no
            // binding is found.
            val viewBinding: VestItemCountdownListBinding? =
                DataBindingUtil.bind(holder.itemView)
            if (viewBinding == null) return
            viewBinding?.imgZdTag?.visibility = if (item.topFlag == "1") View.VISIBLE else View.GONE
            viewBinding?.countdownTitleText?.text = item.title
            viewBinding?.countdownHoursText?.text = "目标日:  ${item.targetDay}"
            // A negative result selects the "past" label and any other value the "remaining"
            // label, and the count is shown without a sign.
            var bet = getBetweenDays(item.data)
            if (bet < 0) {
                viewBinding?.countdownDaysText?.text = "已过去"
            } else {
                viewBinding?.countdownDaysText?.text = "还有"
            }

            viewBinding?.countdownStatusText?.text = abs(bet).toString()
            holder.itemView.setSingleClick {
                VestRouterManager.navigation(
                    "/vest/VestCountdownDetailActivity".withParams(
                        "countdownDataId",
                        item.dataId
                    )
                )
            }
        }

        /**
         * Parses both the entry date and today with yyyy-MM-dd and divides the millisecond
         * difference by one day, truncating toward zero; 2024-03-10 against 2024-03-08 gives
         * 172,800,000 ms, which is 2. A null or unparsable date throws, is caught, and yields 0.
         */
        fun getBetweenDays(inputDate: String?): Long {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val calendarFirst = Calendar.getInstance()
                val calendarSecond = Calendar.getInstance()
                calendarFirst.time = inputDate?.let { format.parse(it) }!!
                calendarSecond.time = format.parse(TimeUtil.getDateDay(System.currentTimeMillis()))!!
                val ds = calendarFirst.timeInMillis - calendarSecond.timeInMillis
                // 1000 * 60 * 60 * 24 = 86,400,000, which fits in an Int before the Long division.
                val days = ds / (1000 * 60 * 60 * 24)
                return days
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0L
        }
    }

}
