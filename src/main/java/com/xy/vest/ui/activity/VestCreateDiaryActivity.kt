/*
 * Creates or renames a diary book stored in VestDataStoreManager.vestDiaryList. initView looks up
 * the entry whose dataId equals the injected diaryDataId and prefills its title. The text watcher
 * keeps mDiaryName in step with the input and dims the save button while the name is empty. On
 * save, a new entry with a random UUID goes to the front of the list, or the matched entry is
 * removed and put back at the front with the new title and time. The list is then written back, a
 * counter is decremented, a refresh event is posted and the screen closes.
 */
package com.xy.vest.ui.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityCreateDiaryBinding
import com.xy.vest.base.LiveEventBusKey
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.base.getBoolean
import com.xy.vest.bean.VestDiaryListBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.setSingleClick
import f.k.a.o
import java.util.UUID
import kotlin.jvm.JvmField

@Route(path = "/vest/VestCreateDiaryActivity")
class VestCreateDiaryActivity : VestBaseActivity<VestActivityCreateDiaryBinding, VestBaseViewModel>() {
    /**
     * Only compared with "add", to choose the heading text.
     */
    @JvmField
    @Autowired
    var diaryType: String? = null

    /**
     * When this matches an entry's dataId, the screen edits that entry; otherwise saving creates a
     * new one.
     */
    @JvmField
    @Autowired
    var diaryDataId: String? = null

    /**
     * Set only when initView finds a matching entry; it selects the update branch instead of the
     * create branch on save.
     */
    private var mDiaryData: VestDiaryListBean? = null
    private var mDiaryName: String? = null
    /**
     * The as? cast makes this null instead of throwing if the service has another type.
     */
    private val mInputMethodManager by lazy { getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager }
    override fun getLayoutId(): Int = R.layout.vest_activity_create_diary
    override fun getPageCode(): String = "vestCreateDiaryPage"

    override fun getPageName(): String = "添加日记本"

    override fun initListener() {
        super.initListener()
        binding.imgCtBack.setSingleClick {
            finish()
        }
        binding.etDiaryName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    // This only shows a message at 15 or more characters; nothing here shortens
                    // the text.
                    if (length >= 15) {
                        o.i("最多只能输入15个字符")
                    }
                }
                mDiaryName = binding.etDiaryName.text.toString()
                // Empty name: save at half opacity, text start-aligned; otherwise full opacity and
                // centred.
                if (mDiaryName.isNull()) {
                    binding.tvSaveDairy.alpha = 0.5f
                    binding.etDiaryName.gravity = Gravity.START
                } else {
                    binding.tvSaveDairy.alpha = 1f
                    binding.etDiaryName.gravity = Gravity.CENTER
                }
            }
        })

        binding.tvSaveDairy.setSingleClick {
            // Alpha does not disable clicks, so the empty-name check is still needed here.
            if (mDiaryName.isNull()) {
                o.i("请先输入日记本名字")
                return@setSingleClick
            }
            val vestDiaryList = VestDataStoreManager.vestDiaryList

            // Create branch: addTag "0", a fresh UUID and the current time; inserting at index 0
            // puts it at the front.
            if (mDiaryData == null) {
                mDiaryData = VestDiaryListBean().apply {
                    title = mDiaryName
                    addTag = "0"
                    dataId = UUID.randomUUID().toString()
                    createTime = System.currentTimeMillis()
                }
                mDiaryData?.let {
                    vestDiaryList.add(0, it)
                }
                VestDataStoreManager.vestDiaryList.clear()
                VestDataStoreManager.vestDiaryList = vestDiaryList
            } else {
                // Last entry with the same id wins
                var index = -1
                // Example: with ids [A, B, A], index ends at 2, so only the last A is removed
                // before the edited object is reinserted at 0.
                vestDiaryList.forEachIndexed { index2, vestDiaryListBean ->
                    if (vestDiaryListBean.dataId.equals(mDiaryData?.dataId)) {
                        index = index2
                    }
                }
                // If anything here throws, the stack trace is printed and the code still
                // decrements, posts and finishes.
                try {
                    if (index >= 0) {
                        vestDiaryList.removeAt(index)
                    }
                    mDiaryData?.apply {
                        title = mDiaryName
                        createTime = System.currentTimeMillis()
                        vestDiaryList.add(0, this)
                    }
                    VestDataStoreManager.vestDiaryList.clear()
                    VestDataStoreManager.vestDiaryList = vestDiaryList
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Reduced by one on every save that passes the name check, both when creating and when
            // editing.
            VestDataStoreManager.diaryBookReduceTime = VestDataStoreManager.diaryBookReduceTime - 1
            // Posted before finish so that listeners on REFRESH_DIARY_LIST can reload the list.
            LiveEventBusKey.REFRESH_DIARY_LIST.getBoolean().post(true)
            finish()
        }
    }

    override fun initView() {
        super.initView()
        // A null diaryType is not equal to "add", so it shows the edit heading.
        if (diaryType.equals("add")) {
            binding.tvEditDiary.text = "添加日记本"
        } else {
            binding.tvEditDiary.text = "修改信息"
        }
        val vestDiaryList = VestDataStoreManager.vestDiaryList
        // All matches are kept, but only the first one is used.
        val diaryList = vestDiaryList.filter { it.dataId.equals(diaryDataId) }.toMutableList()
        if (diaryList.isNotEmpty()) {
            mDiaryData = diaryList[0]
            mDiaryName = mDiaryData?.title
        }
        if (mDiaryName.isNull()) {
            binding.tvSaveDairy.alpha = 0.5f
        } else {
            binding.tvSaveDairy.alpha = 1f
            // setText also fires afterTextChanged, which sets mDiaryName, alpha and gravity again.
            binding.etDiaryName.setText(mDiaryName)
            binding.etDiaryName.gravity = Gravity.CENTER
        }
    }

    override fun fitsSystemWindows(): Boolean = false
    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen pauses, including after finish().
        mInputMethodManager?.hideSoftInputFromWindow(binding.etDiaryName.windowToken, 0)
    }

    override fun showTitleBar(): Boolean = false
}
