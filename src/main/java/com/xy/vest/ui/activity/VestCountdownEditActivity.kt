/*
 * Shows a screen for adding or editing one countdown entry kept in
 * VestDataStoreManager.vestCountdownList. initView finds the entry whose dataId matches the routed
 * countdownDataId and copies its values into the m-prefixed fields and the views. The listeners
 * keep those fields current as the user types, picks a date or toggles the top switch. changeData
 * then builds a fresh bean from the fields, rewrites the stored list, posts a refresh event and
 * closes the page. An editType of "add" hides delete, and back simply finishes; any other value
 * leads back to the detail page.
 */
package com.xy.vest.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityCountdownEditBinding
import com.cyvozo.ext.isNull
import com.cyvozo.ext.withParams
import com.xy.vest.base.LiveEventBusKey
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.base.getBoolean
import com.xy.vest.bean.VestCountdownItemBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestRouterManager
import com.xy.vest.ui.dialog.VestCommonDialog
import com.xy.vest.ui.dialog.VestDataPickerDialog
import com.xy.xframework.extensions.setSingleClick

import f.k.a.o

import java.util.UUID

@Route(path = "/vest/VestCountdownEditActivity")
class VestCountdownEditActivity : VestBaseActivity<VestActivityCountdownEditBinding, VestBaseViewModel>() {

    /**
     * Holds the shown day text in the form "date weekday", built by pickerTargetDay or loaded from
     * the stored entry.
     */
    private var mTargetDay: String? = null
    private var mContent: String? = null
    /**
     * Top flag kept as the string "1" or "0"; new entries start as "0".
     */
    private var mTopFlag: String? = "0"
    private var mData: String? = null
    private var mWeekDay: String? = null
    /**
     * Stays null for an entry that was not found, so changeData gives it a random UUID.
     */
    private var mDataId: String? = null
    private var mCountdownData: VestCountdownItemBean? = null
    private var mCreateTime: Long? = null

    /**
     * Only the value "add" selects add mode; null or anything else is handled as edit.
     */
    @Autowired
    @JvmField
    var editType: String? = null

    @Autowired
    @JvmField
    var countdownDataId: String? = null

    /**
     * Index of the matching stored entry, found in changeData; -1 means nothing is removed.
     */
    private var newIndex = -1

    /**
     * The title and day as first loaded, compared in changeData to decide whether createTime is
     * kept.
     */
    private var mSourceDay: String? = null
    private var mSourceContent: String? = null
    override fun getPageCode(): String = "vestCountdownEditPage"

    override fun getPageName(): String = "倒计时编辑页"

    override fun getLayoutId(): Int {
        //设置布局
        return R.layout.vest_activity_countdown_edit
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()
        binding.imgEdBack.setSingleClick {
            if (editType == "add") {
                finish()
            } else {
                VestRouterManager.navigation(
                    "/vest/VestCountdownDetailActivity".withParams("countdownDataId", mCountdownData?.dataId)
                )
                finish()
            }
        }

        //目标选择
        binding.tvSelectDay.setSingleClick {
            pickerTargetDay()
        }
        binding.imgDayArrow.setSingleClick {
            pickerTargetDay()
        }

        // Flips the view state and mTopFlag together, e.g. "0" and unselected becomes "1" and
        // selected; a null loaded flag becomes "1" on the first tap.
        binding.swcTop.setOnClickListener {
            binding.swcTop.isSelected = !binding.swcTop.isSelected
            mTopFlag = if (mTopFlag == "1") "0" else "1"
        }


        binding.etDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val inputLength = s?.length ?: 0

                // Only shows a message at 15 or more characters; the text itself is not cut.
                if (inputLength >= 15) {
                    o.i("最多只能输入15个字符")
                }

                // Refreshing mContent on every edit lets checkUIStyle and changeData see the
                // latest text.
                mContent = binding.etDes.text.toString()

                checkUIStyle()
            }

        })

        //保存倒计时
        binding.tvSaveCountdown.setSingleClick {
            // The description is checked first, so with both fields empty only its message shows.
            if (binding.etDes.text.isNullOrBlank()) {
                o.i("请输入内容描述")
                return@setSingleClick
            }

            if (binding.tvSelectDay.text.isNullOrBlank()) {
                o.i("请选择目标日期")
                return@setSingleClick
            }

            //剩余次数减一
            VestDataStoreManager.countdownReduceTime = VestDataStoreManager.countdownReduceTime - 1

            //更新数据
            changeData("change")


        }

        //删除倒计时事件
        binding.tvDeleteCd.setSingleClick {
            // Deletion runs only when the dialog reports the "right" button.
            VestCommonDialog.newInstance()
                .putString("title", "您确认要删除该倒计时吗？")
                .putString(
                    "pageCode", getPageCode()
                )
                .setBtnBlock { event ->
                    if (event == "right") {
                        //更新数据
                        changeData("delete")
                    }
                }
                .showDialog(this)
        }

    }

    /**
     * A "change" call removes the old copy and puts the new bean at the head of the list, so a
     * saved entry moves to the top; "delete" only removes.
     */
    private fun changeData(changeType: String) {
        val countdownBean = VestCountdownItemBean()

        countdownBean.title = mContent
        countdownBean.data = mData
        countdownBean.topFlag = mTopFlag
        countdownBean.targetDay = mTargetDay
        countdownBean.weekDay = mWeekDay
        countdownBean.dataId = mDataId ?: UUID.randomUUID().toString()
        // Editing only the top flag keeps the old createTime, while changing the title or day
        // stamps the current time; a new entry has null originals, so it gets the current time.
        if (mSourceContent == mContent && mSourceDay == mTargetDay) {
            countdownBean.createTime = mCreateTime
        } else {
            countdownBean.createTime = System.currentTimeMillis()
        }

        mCountdownData = countdownBean

        val countdownList = VestDataStoreManager.vestCountdownList

        // Scans for an entry with the same dataId and records its index in newIndex.
        val indexForData = countdownList.withIndex()
        indexForData.forEach loop@{ item ->
            if (item.value.dataId == mCountdownData?.dataId) {
                newIndex = item.index
                return@loop
            }
        }

        try {
            if (newIndex >= 0) {
                countdownList.removeAt(newIndex)
            }
            if (changeType == "change") {
                if (mCountdownData != null) {
                    countdownList.add(0, mCountdownData!!)
                }
            }
            // The stored list is cleared and then set to the local list taken from the same store.
            VestDataStoreManager.vestCountdownList.clear()
            VestDataStoreManager.vestCountdownList = countdownList

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Listeners of REFRESH_COUNTDOWN_LIST reload after either a change or a delete.
        LiveEventBusKey.REFRESH_COUNTDOWN_LIST.getBoolean().post(true)
        finish()
    }


    /**
     * Only sets the save button's alpha: 1 when mContent passes the isNull check and a day is
     * shown, else 0.5; the save click repeats its own checks.
     */
    private fun checkUIStyle() {
        var countdownOk = false
        if (mContent.isNull() || binding.tvSelectDay.text.isNullOrEmpty()) {
            countdownOk = false
        } else {
            countdownOk = true
        }

        if (countdownOk) {
            binding.tvSaveCountdown.alpha = 1f
        } else {
            binding.tvSaveCountdown.alpha = 0.5f
        }
    }


    /**
     * The picked date and weekday are joined with a space for display, and the parts are also kept
     * separately for the bean.
     */
    private fun pickerTargetDay() {
        VestDataPickerDialog().setBtnCallBack(block = { data, weekDay ->
            binding.tvSelectDay.text = "$data $weekDay"
            mData = data
            mWeekDay = weekDay
            mTargetDay = binding.tvSelectDay.text.toString()
            checkUIStyle()
        }).show()
    }

    override fun initView() {
        super.initView()

        val countdownList = VestDataStoreManager.vestCountdownList.filter {
            it.dataId == countdownDataId
        }.toMutableList()

        // When no entry matches, all fields keep their defaults and the views stay empty.
        if (countdownList.isNotEmpty() && countdownList.size > 0) {
            mCountdownData = countdownList[0]

            binding.etDes.setText(mCountdownData?.title)
            binding.tvSelectDay.text = mCountdownData?.targetDay
            // Both isSelected and isChecked are set so the switch matches the loaded "1" or "0".
            binding.swcTop.isSelected = mCountdownData?.topFlag == "1"
            binding.swcTop.isChecked = mCountdownData?.topFlag == "1"
            mTopFlag = mCountdownData?.topFlag

            mCountdownData?.let {
                mData = it.data

                mTopFlag = it.topFlag

                mWeekDay = it.weekDay

                mContent = it.title

                mTargetDay = it.targetDay

                mDataId = it.dataId

                mCreateTime = it.createTime

                mSourceContent = it.title
                mSourceDay = it.targetDay
            }
        }

        if (editType == "add") {
            binding.tvDeleteCd.visibility = View.GONE
            binding.txCdTitle.text = "添加倒计时"
        } else {
            binding.tvDeleteCd.visibility = View.VISIBLE
            binding.txCdTitle.text = "编辑倒计时"
        }

        // Runs after loading so the save button reflects any prefilled values.
        checkUIStyle()
    }

    override fun fitsSystemWindows(): Boolean {
        return false;
    }

    /**
     * Same routing as the back arrow: in edit mode it reopens the detail page for this entry
     * before finishing.
     */
    override fun onBackPressed() {
        if (editType == "add") {
            finish()
        } else {
            VestRouterManager.navigation(
                "/vest/VestCountdownDetailActivity".withParams("countdownDataId", mCountdownData?.dataId)
            )
            finish()
        }
    }

}
