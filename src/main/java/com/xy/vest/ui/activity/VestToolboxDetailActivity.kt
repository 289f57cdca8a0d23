/*
 * Runs one of three body-measurement calculators: BMI, body fat rate or waist-to-hip ratio. The
 * routed toolBoxType decides which panel and title initUI shows. Each numeric EditText gets a
 * CustomTextWatcher that trims input to at most three integer and two decimal digits and copies
 * the parsed number into a field, while the gender buttons write mSex. Each compute button checks
 * its raw text first, then hands the calculation to checkFreeTime. That method runs it at once
 * while VestDataStoreManager.toolboxFreeTime is above zero and otherwise goes through
 * VestAdTipsDialog.
 */
package com.xy.vest.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityToolboxDetailBinding
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.dialog.VestAdTipsDialog
import com.xy.vest.ui.dialog.VestSingleTipsDialog
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.setSingleClick

import f.k.a.o

import kotlin.jvm.JvmField

@Route(path = "/vest/VestToolboxDetailActivity")
class VestToolboxDetailActivity : VestBaseActivity<VestActivityToolboxDetailBinding, VestBaseViewModel>() {

    /**
     * Filled by ARouter from the route's extras under this field name.
     */
    @Autowired@JvmField var toolBoxType :String ?= null

    /**
     * Both gender pairs write this one field, and only the BFP formula reads it; it starts on 女,
     * the female branch.
     */
    private var mSex :String ?= "女"
    /**
     * These fields copy the inputs on every text change and become null when the text does not
     * parse, for example right after a clear.
     */
    private var mAge :Double ?= 0.0
    private var mWeight :Double ?= 0.0
    private var mHeight :Double ?= 0.0
    private var mYw :Double ?= 0.0
    private var mTw :Double ?= 0.0
    private var mBmi :Double ?= 0.0

    override fun getLayoutId(): Int = R.layout.vest_activity_toolbox_detail

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean  = false

    override fun initView() {
        super.initView()
        initUI()
    }

    private fun initUI(){
        // Only "BFP", "BMI" and "WHR" match; any other value or null leaves the title and all
        // three panels as the layout defines them.
        when(toolBoxType){
            "BFP" -> {
                binding.txBoxTitle.text = "体脂率计算"
                binding.layoutBmi.visibility = View.GONE
                binding.layoutBfp.visibility = View.VISIBLE
                binding.layoutWhr.visibility = View.GONE
            }
            "BMI" -> {
                binding.txBoxTitle.text = "BMI计算"
                binding.layoutBmi.visibility = View.VISIBLE
                binding.layoutBfp.visibility = View.GONE
                binding.layoutWhr.visibility = View.GONE
            }
            "WHR" -> {
                binding.txBoxTitle.text = "腰臀比计算"
                binding.layoutBmi.visibility = View.GONE
                binding.layoutBfp.visibility = View.GONE
                binding.layoutWhr.visibility = View.VISIBLE
            }
        }

    }

    override fun initListener() {
        super.initListener()

        binding.imgBack.setSingleClick {
            finish()
        }
        // toBigDecimalOrNull returns null for an empty or partial entry such as ".", so the field
        // is null until the text is a number.
        binding.etWeight.addTextChangedListener(CustomTextWatcher {
            mWeight = it.toBigDecimalOrNull()?.toDouble()
        })
        binding.etHeight.addTextChangedListener(CustomTextWatcher {
            mHeight = it.toBigDecimalOrNull()?.toDouble()
        })
        binding.etAge.addTextChangedListener(CustomTextWatcher {
            mAge = it.toBigDecimalOrNull()?.toDouble()
        })
        binding.etBmi.addTextChangedListener(CustomTextWatcher {
            mBmi = it.toBigDecimalOrNull()?.toDouble()
        })

        binding.etTw.addTextChangedListener(CustomTextWatcher {
            mTw = it.toBigDecimalOrNull()?.toDouble()
        })
        binding.etYw.addTextChangedListener(CustomTextWatcher {
            mYw = it.toBigDecimalOrNull()?.toDouble()
        })

        binding.txSexGirl.setOnClickListener {
            handleGenderSelection("女", binding.txSexGirl, binding.txSexBoy)
        }

        binding.txSexBoy.setOnClickListener {
            handleGenderSelection("男", binding.txSexBoy, binding.txSexGirl)
        }
        binding.txSexBoyWhr.setOnClickListener {
            handleGenderSelection("男", binding.txSexBoyWhr, binding.txSexGirlWhr)
        }
        binding.txSexGirlWhr.setOnClickListener {
            handleGenderSelection("女", binding.txSexGirlWhr, binding.txSexBoyWhr)
        }

        // setText("") runs the watchers with an empty string, which resets mHeight and mWeight to
        // null.
        binding.txClear.setOnClickListener {
            binding.etHeight.setText("")
            binding.etWeight.setText("")
        }

        binding.txClearBfp.setOnClickListener {
            binding.etBmi.setText("")
            binding.etAge.setText("")
        }

        binding.txClearWhr.setOnClickListener {
            binding.etYw.setText("")
            binding.etTw.setText("")
        }

        binding.txCompute.setSingleClick {
            computeBMI()
        }
        binding.txComputeBfp.setSingleClick {
            computeBFP()
        }
        binding.txComputeWhr.setSingleClick {
            computeWHR()
        }
    }

    private fun computeBMI() {
        // These checks test the visible text, not the fields, so a blank box is caught before its
        // null field is read.
        if(binding.etHeight.text.isNullOrBlank()){
            o.i("请输入身高")
            return
        }
        if(binding.etWeight.text.isNullOrBlank()){
            o.i("请输入体重")
            return
        }
        val weight = mWeight ?: 0.0
        // Height is entered in centimetres, so 170 becomes 1.7 here. A failed parse falls back to
        // 0.0, which the check below rejects.
        val height = (mHeight ?: 0.0) / 100

        if (height <= 0.0) {
            o.i("身高必须大于0")
        } else {
            // The closure receives weight in the input's unit, height in metres and this activity,
            // and runs only through checkFreeTime's gate.
            checkFreeTime(VestToolboxDetailActivityComputeBMIClosure(weight, height, this))
        }
    }

    private fun computeWHR() {
        if(binding.etYw.text.isNullOrBlank()){
            o.i("请输入腰围")
            return
        }
        if(binding.etTw.text.isNullOrBlank()){
            o.i("请输入臀围")
            return
        }

        val yw = mYw ?: 0.0
        val tw = mTw ?: 0.0

        // Both values must be positive: yw 0 stops at the first message before tw is checked.
        if (yw <= 0.0) {
            o.i("腰围必须大于0")
        } else if(tw <= 0.0){
            o.i("臀围必须大于0")
        }else {
            checkFreeTime(VestToolboxDetailActivityComputeWHRClosure(yw, tw, this))
        }
    }

    private fun computeBFP(){
        if(binding.etBmi.text.isNullOrBlank()){
            o.i("请输入BMI")
            return
        }
        if(binding.etAge.text.isNullOrBlank()){
            o.i("请输入年龄")
            return
        }

        val bmi = binding.etBmi.text.toString().toDoubleOrNull()
        val age = binding.etAge.text.toString().toDoubleOrNull()

        if(bmi == null || age == null){
            o.i("请输入有效的BMI和年龄")
        }else{
            checkFreeTime {
                // With BMI 22 and age 30: female gives 26.4 + 6.9 - 5.4 = 27.9, and male gives
                // 26.4 + 6.9 - 16.2 = 17.1.
                val bilv = if("女" == mSex){
                    (1.2 * bmi) + (0.23 * age) - 5.4
                }else{
                    (1.2 * bmi) + (0.23 * age) - 16.2
                }

                VestSingleTipsDialog.newInstance().putString("title", "您的体脂率为${bilv.format2F()}%").setBtnBlock(VestToolboxDetailActivityComputeBFPClosure1x1(this)).show()

                // One free use is spent after the result dialog is shown. Once the counter reaches
                // zero, the next compute goes to the ad dialog instead of running directly.
                VestDataStoreManager.toolboxFreeTime--
            }
        }
    }

    // 免费次数用完时先弹出广告提示，否则直接执行
    private fun checkFreeTime(callBack: () -> Unit) {
        // At zero or below, the callback is wrapped in a closure and given to the ad dialog's
        // button block rather than called here.
        if (VestDataStoreManager.toolboxFreeTime <= 0) {
            VestAdTipsDialog.newInstance(5, "过审包-功能解锁-开屏").setBtnBlock(
                VestToolboxDetailActivityCheckFreeTimeClosure(
                    callBack
                )
            ).showDialog(this)
        } else {
            callBack()
        }
    }

    /**
     * Sets mSex and swaps the selected and unselected background and text colour within one
     * panel's pair, so the two views always show opposite states.
     */
    private fun handleGenderSelection(
        selectedSex: String,
        selectedView: TextView,
        unselectedView: TextView
    ) {
        mSex = selectedSex
        selectedView.setBackgroundResource(R.drawable.vest_shape_toolbox_selected)
        selectedView.setTextColor(ContextCompat.getColor(this, R.color.vest_toolbox_tx_selected))

        unselectedView.setBackgroundResource(R.drawable.vest_shape_toolbox_unselect)
        unselectedView.setTextColor(ContextCompat.getColor(this, R.color.vest_toolbox_tx_unselect))
    }

    /**
     * Filters each edit in place, then passes the resulting text to onTextChanged, which the
     * activity uses to update its number fields.
     */
    class CustomTextWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {

        private var isEditing = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // newText.replace below calls afterTextChanged again. This flag makes that inner call
            // return without filtering or calling back, so the callback runs once, from the outer
            // call, with the filtered text.
            if (isEditing) return

            isEditing = true
            s?.let { newText ->
                val filtered = filterInput(newText.toString())
                if (filtered != newText.toString()) {
                    newText.replace(0, newText.length, filtered)
                }
            }
            isEditing = false

            onTextChanged.invoke(s.toString())
        }

        private fun filterInput(input: String): String {
            if(input.isNull()){
                return input
            }
            var result = input
            // 正则：最多3位整数 2位小数
            val regex = "^\\d{1,3}(\\.\\d{0,2})?$".toRegex()
            if (!regex.matches(result)) {
                // 如果不匹配，去掉最后一个字符
                o.i("最多输入3位整数和2位小数")
                // Only the last character is removed: "1234" becomes "123", "12.345" becomes
                // "12.34" and "." becomes "". Typing adds one character at a time, so this undoes
                // the keystroke that broke the pattern.
                result = result.dropLast(1)
            }
            return result
        }
    }

    /**
     * This is the page label the activity gives its base class.
     */
    override fun getPageName(): String  = "工具箱详情页"
}
