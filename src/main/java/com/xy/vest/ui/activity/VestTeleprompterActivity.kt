/*
 * Edit screen for one teleprompter entry whose index, title and content arrive as string extras.
 * The text is shown in two edit fields. Text watchers copy every change back into the title and
 * content fields, so saving reads those fields rather than the views. On confirm, both texts must
 * be non-empty. The entry at the current index is then dropped from the stored history, and the
 * edited entry is inserted at position 0. A counter is decremented, the list is assigned back, and
 * a refresh event is posted before the page closes one second later.
 */
package com.xy.vest.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import f.k.a.o
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityReviewTeleprompterBinding
import com.cyvozo.ext.isNull
import com.cyvozo.ext.launchCatch
import com.xy.vest.base.LiveEventBusKey
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.base.boolean
import com.xy.vest.bean.VestTeleprompterListBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import kotlinx.coroutines.delay
import kotlin.jvm.JvmField

@Route(path = "/vest/TeleprompterActivity")
class VestTeleprompterActivity : VestBaseActivity<VestActivityReviewTeleprompterBinding, VestBaseViewModel>() {

    // 当前编辑提词的索引
    private var currentIndex: Int = 0
    /**
     * These three fields are set from Intent extras by the generated Autowired injector. The title
     * and content fields are then overwritten on each edit.
     */
    @JvmField
    @Autowired
    var mHintContent: String? = null
    @JvmField
    @Autowired
    var mHintIndex: String? = null
    @JvmField
    @Autowired
    var mHintTitle: String? = null

    override fun getLayoutId()=R.layout.vest_activity_review_teleprompter

    override fun showTitleBar()=false

    override fun getPageCode(): String="vestTeleprompterPage"

    override fun getPageName(): String="提词器编辑页"

    override fun fitsSystemWindows(): Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkTheme(this,true)
    }
    override fun initView() {
        super.initView()
        if (!isNull(mHintTitle)){
            binding.editTitle.setText(mHintTitle)
        }
        if (!isNull(mHintContent)){
            binding.editContent.setText(mHintContent)
        }
        // For example, "3" gives 3, while null or "abc" gives 0, so a save would replace the first
        // history entry if one exists.
        this.currentIndex = mHintIndex?.toIntOrNull() ?: 0
    }
    override fun initListener() {
        super.initListener()
        binding.ivHintBack.setSingleClick {
            finish()
        }
        binding.tvHintSure.setSingleClick {
            if (isNull(binding.editTitle.text.toString())){
                o.i("标题不能为空")
               return@setSingleClick
            }
            if (isNull(binding.editContent.text.toString())){
                o.i("内容不能为空")
                return@setSingleClick
            }
            try {
                val historyData = VestDataStoreManager.hintHistoryData
                // An index at or past the list size removes nothing, so the save only prepends a
                // new entry.
                if (currentIndex<historyData.size){
                    historyData.removeAt(currentIndex)
                }
                val vestTeleprompterListBean=VestTeleprompterListBean()
                vestTeleprompterListBean.hintTitle=mHintTitle
                vestTeleprompterListBean.hintContent=mHintContent
                // The edited entry always moves to the front, whatever its former position.
                historyData.add(0,vestTeleprompterListBean)
                // Each successful save lowers this counter by one. No lower bound is checked here.
                VestDataStoreManager.contentHintReduceTime--
                VestDataStoreManager.hintHistoryData=historyData
                LiveEventBusKey.REFRESH_HINT_LIST.boolean.post(true)
                // Because lifecycleScope is cancelled when the activity is destroyed, a page
                // closed during the delay skips the finish call.
                lifecycleScope.launchCatch {
                    o.i("保存成功")
                    delay(1*1000)
                    finish()
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
        binding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // This keeps mHintTitle equal to the field text, including an empty string once
                // the field is cleared.
                mHintTitle=binding.editTitle.text.toString()
            }

        })

        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                mHintContent=binding.editContent.text.toString()
            }

        })
    }

}
