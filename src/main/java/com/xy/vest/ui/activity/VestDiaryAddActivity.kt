/*
 * Screen for writing or editing one entry inside a diary group stored in
 * VestDataStoreManager.vestDiaryList. initView finds the group by the injected diaryDataId and the
 * entry by diaryDetailDataId. It then fills the m-fields either from that entry or, when the group
 * exists but the entry does not, from defaults. The date, time and mood/weather dialogs and the
 * text box update those fields. Saving rebuilds the entry, moves it and its group to the front of
 * their lists, posts refresh events and closes the screen.
 */
package com.xy.vest.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityDiaryAddBinding
import com.cyvozo.util.TimeUtil
import com.xy.vest.base.LiveEventBusKey
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.base.boolean
import com.xy.vest.bean.VestDiaryDetailListBean
import com.xy.vest.bean.VestDiaryListBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.dialog.VestDataPickerDialog
import com.xy.vest.ui.dialog.VestDataTimePickerDialog
import com.xy.vest.ui.dialog.VestDiaryEmoteDialog
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.setSingleClick
import f.k.a.o
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID

@Route(path = "/vest/VestDiaryAddActivity")
class VestDiaryAddActivity : VestBaseActivity<VestActivityDiaryAddBinding, VestBaseViewModel>() {

    /**
     * Formats 24-hour time, so 2:05 pm becomes "14:05"; it is created lazily on first use with the
     * default locale.
     */
    private val DATE_FORMAT_HM: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm") }
    private var mContent: String? = null
    private var mMoodType: String? = null
    private var mWeatherType: String? = null
    /**
     * These three fields are not private, so code outside this class, such as listener classes,
     * can write them.
     */
    var mYMD: String? = null
    var mWeek: String? = null
    var mTime: String? = null
    /**
     * The pin flag is carried over unchanged on save; new entries start at "0".
     */
    private var mTopFlag: String? = null
    /**
     * The id of the entry being edited is kept on save, so an edited entry keeps its identity
     * while a new one gets a fresh UUID.
     */
    private var mDairyId: String? = null

    //日记标识
    @Autowired
    @JvmField
    var diaryDataId: String? = null

    //日记内容标识
    @Autowired
    @JvmField
    var diaryDetailDataId: String? = null

    /**
     * These are filled by changeStoreData; an index of -1 means no match was found.
     */
    private var mVestBean: VestDiaryListBean? = null
    private var mIndex = -1
    private var mChildIndex = -1

    fun getDateFormatHM(milliseconds: Long): String {
        return DATE_FORMAT_HM.format(Date(milliseconds))
    }

    private val mInputMethodManager: InputMethodManager? by lazy {
        getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    override fun getLayoutId(): Int {
        return R.layout.vest_activity_diary_add
    }

    override fun initListener() {
        super.initListener()
        // The close button goes through backEvent, so it saves non-empty content just like a back
        // press.
        binding.e.setSingleClick {
            backEvent()
        }
        //选择日期
        binding.i.setSingleClick {
            VestDataPickerDialog().setBtnCallBack { ymd, week ->
                binding.n.text = ymd
                binding.o.text = week
                mYMD = ymd
                mWeek = week
            }.show(this)
        }
        //选择时间
        binding.h.setSingleClick {
            // The time picker's result is handled by a separate callback class that is given this
            // activity.
            VestDataTimePickerDialog().setBtnCallBack(VestDiaryAddActivityInitListenerClosure3x1(this)).show(this)
        }

        //选择情绪
        binding.f.setSingleClick {
            // The mood and weather icons open the same dialog, which returns both values together.
            userSelectMoodWeather()
        }

        //选择天气
        binding.g.setSingleClick {
            userSelectMoodWeather()
        }
        //监听输入框
        binding.d.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The save button is dimmed to half opacity while the content counts as empty under
            // isNull, and set to full opacity otherwise.
            override fun afterTextChanged(s: Editable?) {
                mContent = binding.d.text.toString()
                if (mContent.isNull()) {
                    binding.p.alpha = 0.5f
                } else {
                    binding.p.alpha = 1f
                }
            }
        })

        binding.p.setSingleClick {
            // Saving is refused while the content is empty, and the screen stays open.
            if (mContent.isNull()) {
                o.i("请先添加日记内容")
                return@setSingleClick
            }
            changeStoreData()
        }
    }


    override fun initView() {
        super.initView()
        //获取日记日期数据
        val mDiaryDataList = VestDataStoreManager.vestDiaryList
        val mFilterList =
            mDiaryDataList.filter { it.dataId == diaryDataId }?.toMutableList()
        if (mFilterList?.isNotEmpty() == true) {
            // Only the first matching group and the first matching entry are used; any later
            // duplicates with the same id are ignored.
            val mDetailFilterList = mFilterList[0].detailList?.filter { it.dairyId == diaryDetailDataId }?.toMutableList()
            if (mDetailFilterList?.isNotEmpty() == true) {
                //有缓存默认，
                mMoodType = mDetailFilterList[0].mood
                mWeatherType = mDetailFilterList[0].weather
                mContent = mDetailFilterList[0].dairyContent
                mYMD = mDetailFilterList[0].yearDay
                mWeek = mDetailFilterList[0].weekDay
                mTime = mDetailFilterList[0].editTime
                mTopFlag = mDetailFilterList[0].topFlag
                mDairyId = mDetailFilterList[0].dairyId
            } else {
                //没有缓存数据
                mMoodType = "mood1"
                mWeatherType = "weather1"
                mContent = null
                mYMD = TimeUtil.getDateDay(System.currentTimeMillis())
                mWeek = getCurrentWeek()
                mTime = getDateFormatHM(System.currentTimeMillis())
                mTopFlag = "0"
                mDairyId = UUID.randomUUID().toString()
            }
        }

        // If no group matched diaryDataId, none of the fields above were set, so these views
        // receive null.
        binding.n.text = mYMD
        binding.o.text = mWeek
        binding.m.text = mTime

        if (!mContent.isNull()) {
            binding.d.setText(mContent)
            binding.p.alpha = 1f
        } else {
            binding.p.alpha = 0.5f
        }

        // Both icons are shown for the current types; an unknown or null type shows the first
        // image.
        changeMoodMode(mMoodType)
        changeWeatherMode(mWeatherType)
    }

    /**
     * 存储数据
     */
    private fun changeStoreData() {
        // The loops keep overwriting their results, so the last match wins. For example, groups
        // [X, Y, X] with id X give mIndex 2.
        val mDiaryDataList = VestDataStoreManager.vestDiaryList
        mDiaryDataList.forEachIndexed { index, bean ->
            if (bean.dataId == diaryDataId) {
                mIndex = index
                mVestBean = bean
            }
        }
        mVestBean?.detailList?.forEachIndexed { index, diaryBean ->
            if (diaryBean.dairyId == diaryDetailDataId) {
                mChildIndex = index
            }
        }
        // A group without a detail list gets a new list, but that list is attached only when a
        // group was found.
        val mCacheDiaryDetailList = mVestBean?.detailList ?: mutableListOf()

        //添加内容之前先删除
        try {
            // The old copy is removed and the rebuilt one is inserted at index 0. Editing B in [A,
            // B, C] therefore yields [B', A, C].
            if (mChildIndex >= 0) {
                mCacheDiaryDetailList.removeAt(mChildIndex)
            }

            val bean = VestDiaryDetailListBean()
            bean.yearDay = mYMD
            bean.weekDay = mWeek
            bean.editTime = mTime
            bean.topFlag = mTopFlag
            // createTime is reset to now on every save, including edits.
            bean.createTime = System.currentTimeMillis()
            bean.dairyContent = mContent
            bean.dairyId = mDairyId.toString()
            bean.weather = mWeatherType
            bean.mood = mMoodType
            mCacheDiaryDetailList.add(0, bean)
            if (mVestBean != null) {
                mVestBean!!.detailList = mCacheDiaryDetailList
            }

            // The group is replaced by a new bean with the same title, id and entries, a fresh
            // createTime and addTag "0", and is moved to the front. The list refresh event is
            // posted only when the group was found.
            if (mIndex >= 0) {
                mDiaryDataList.removeAt(mIndex)
                val diaryBean = VestDiaryListBean()
                diaryBean.title = mVestBean?.title
                diaryBean.dataId = mVestBean?.dataId.toString()
                diaryBean.createTime = System.currentTimeMillis()
                diaryBean.addTag = "0" //最新添加
                diaryBean.detailList = mVestBean?.detailList
                mDiaryDataList.add(0, diaryBean)
                VestDataStoreManager.vestDiaryList.clear()
                VestDataStoreManager.vestDiaryList = mDiaryDataList
                LiveEventBusKey.REFRESH_DIARY_LIST.boolean.post(true)
            }
            // The detail refresh event is posted whenever no exception occurred before this line.
            LiveEventBusKey.REFRESH_DIARY_DETAIL_LIST.boolean.post(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The screen closes even if saving threw, since the exception is only printed.
        finish()
    }


    private fun getCurrentWeek(): String {
        val time = TimeUtil.getDateDay(System.currentTimeMillis())
        // The date text is split on '-' and expected to hold year, month and day in that order.
        val mData = time.split("-").toTypedArray()
        try {
            val c = Calendar.getInstance()
            c[Calendar.YEAR] = Integer.valueOf(mData[0])
            // Calendar months are zero-based, so the text month "03" becomes 2.
            c[Calendar.MONTH] = Integer.valueOf(mData[1]) - 1
            c[Calendar.DAY_OF_MONTH] = Integer.valueOf(mData[2])
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the when below maps to
            // Chinese weekday names.
            val week = c[Calendar.DAY_OF_WEEK]
            var currentWeek = "星期一"
            when (week) {
                1 -> currentWeek = "星期日"
                2 -> currentWeek = "星期一"
                3 -> currentWeek = "星期二"
                4 -> currentWeek = "星期三"
                5 -> currentWeek = "星期四"
                6 -> currentWeek = "星期五"
                7 -> currentWeek = "星期六"
            }
            return currentWeek
        } catch (e: Exception) {
            e.printStackTrace()
            // A date that fails to parse yields an empty weekday instead of crashing the screen.
            return ""
        }
    }

    /**
     * super is not called, so a back press always goes through backEvent, which either saves or
     * just closes.
     */
    override fun onBackPressed() {
        backEvent()
    }

    private fun backEvent() {
        // Empty content closes the screen without touching stored data; otherwise the entry is
        // saved and changeStoreData finishes the activity.
        if (mContent.isNull()) {
            finish()
        } else {
            changeStoreData()
        }
    }

    private fun userSelectMoodWeather() {
        // The dialog opens with the current selections. Its callback first redraws both icons and
        // then stores the chosen types.
        VestDiaryEmoteDialog.newInstance(mMoodType, mWeatherType)
            .setBtnCallBack { moodType, weatherType: String? ->
                changeMoodMode(moodType)
                changeWeatherMode(weatherType)
                mMoodType = moodType
                mWeatherType = weatherType
            }.show()
    }


    //改变情绪
    private fun changeMoodMode(mode: String?) {
        // Any value other than mood2 to mood5, including null, falls back to the first mood image.
        when (mode) {
            "mood2" -> binding.f.setImageResource(R.drawable.vest_diary_mood_2)
            "mood3" -> binding.f.setImageResource(R.drawable.vest_diary_mood_3)
            "mood4" -> binding.f.setImageResource(R.drawable.vest_diary_mood_4)
            "mood5" -> binding.f.setImageResource(R.drawable.vest_diary_mood_5)
            else -> binding.f.setImageResource(R.drawable.vest_diary_mood_1)
        }
    }

    //改变天气
    private fun changeWeatherMode(mode: String?) {
        // Any value other than weather2 to weather5, including null, falls back to the first
        // weather image.
        when (mode) {
            "weather2" -> binding.g.setImageResource(R.drawable.vest_diary_weather_2)
            "weather3" -> binding.g.setImageResource(R.drawable.vest_diary_weather_3)
            "weather4" -> binding.g.setImageResource(R.drawable.vest_diary_weather_4)
            "weather5" -> binding.g.setImageResource(R.drawable.vest_diary_weather_5)
            else -> binding.g.setImageResource(R.drawable.vest_diary_weather_1)
        }
    }

    override fun onPause() {
        super.onPause()
        // The soft keyboard is hidden when the screen loses focus, using the text box's window
        // token.
        mInputMethodManager?.hideSoftInputFromWindow(binding.d.windowToken, 0)
    }

    /**
     * The layout is not padded for system bars, and no base title bar is shown.
     */
    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "添加日记"
    }
}
