/*
 * Shows one memo to view and edit, or creates a blank memo when no valid index arrives, working on
 * the shared list held in VestDataStoreManager. initView picks add or edit mode from memoIndex and
 * wires the buttons. The back arrow and the save button both end in onBackPressed, so every
 * write-back goes through that one path. memoBean is the same object that sits in vestMemoList, so
 * tag toggles and text edits change the list entry in place.
 */
package com.xy.vest.ui.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import f.k.a.o
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityMemoBinding
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.bean.VestMemoBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.setSingleClick

@Route(path = "/vest/VestMemoDetailActivity")
class VestMemoActivity : VestBaseActivity<VestActivityMemoBinding, VestBaseViewModel>() {

    /**
     * Route argument for ARouter injection, kept as a string and parsed to a list position both
     * here and in onBackPressed.
     */
    @JvmField
    @Autowired
    var memoIndex: String? = null

    private var vestMemoList: MutableList<VestMemoBean>? = null
    private var memoBean: VestMemoBean? = null

    /**
     * 输入法管理类
     */
    private val mInputMethodManager by lazy {
        getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.vest_activity_memo

    override fun initView() {
        super.initView()
        vestMemoList = VestDataStoreManager.vestMemoList
        // A non-numeric memoIndex such as "abc" falls back to 0 and opens the first memo when the
        // list is not empty. An index at or past the size, such as 3 for a three-item list, goes
        // to add mode.
        val index = memoIndex?.toIntOrNull() ?: 0
        if (memoIndex.isNull() || index >= (vestMemoList?.size ?: 0)) {
            memoBean = VestMemoBean()
            // The new bean is appended at once so onBackPressed can handle add and edit alike; if
            // it is left empty, it is removed again there.
            vestMemoList?.add(memoBean!!)
            binding.tvTag.visibility = View.GONE
            binding.tvSave.visibility = View.VISIBLE
            binding.tvTitle.text = "添加备忘录"
        } else {
            memoBean = vestMemoList?.get(index)
            binding.tvTag.visibility = View.VISIBLE
            binding.tvSave.visibility = View.GONE
            binding.tvTitle.text = "备忘录"
            binding.etTitle.setText(memoBean?.title)
            binding.etContent.setText(memoBean?.content)
            if (memoBean?.tag == 1) {
                binding.tvTag.setImageResource(R.drawable.vest_memo_tag)
            } else {
                binding.tvTag.setImageResource(R.drawable.vest_memo_untag)
            }
        }

        binding.ivBack.setSingleClick {
            onBackPressed()
        }
        binding.tvSave.setSingleClick {
            if (binding.etTitle.text.toString().isNull() && binding.etContent.text.toString()
                    .isNull()
            ) {
                o.i("请输入标题或内容")
                return@setSingleClick
            }
            // memoReduceTime is decremented only on an explicit save that has some text; the back
            // arrow skips this.
            VestDataStoreManager.memoReduceTime = VestDataStoreManager.memoReduceTime - 1
            onBackPressed()
        }

        binding.tvTag.setSingleClick {
            if (memoBean?.tag == 1) {
                memoBean?.tag = 0
                binding.tvTag.setImageResource(R.drawable.vest_memo_untag)
            } else {
                memoBean?.tag = 1
                binding.tvTag.setImageResource(R.drawable.vest_memo_tag)
            }
        }
    }

    override fun onBackPressed() {
        // The bean's fields are refreshed from the inputs before deciding whether to keep the
        // memo.
        memoBean?.title = binding.etTitle.text.toString()
        memoBean?.content = binding.etContent.text.toString()
        if (memoBean?.title.isNull() && memoBean?.content.isNull()) {
            if (memoIndex.isNull()) {
                // In add mode with no index, the blank bean was appended last, so removeLast drops
                // exactly that bean.
                vestMemoList?.removeLast()
            } else {
                val index = memoIndex?.toIntOrNull() ?: 0
                if (index < (vestMemoList?.size ?: 0)) {
                    vestMemoList?.removeAt(index)
                }
            }
        } else {
            // When only content was entered, it becomes the title. For example, an untitled memo
            // with content "milk" ends with title "milk" and empty content.
            if (memoBean?.title.isNull()) {
                memoBean?.title = memoBean?.content
                memoBean?.content = ""
            }
        }

        // The list is assigned back to the property even though it was edited in place; a null
        // list is stored as an empty ArrayList.
        VestDataStoreManager.vestMemoList = vestMemoList ?: ArrayList<VestMemoBean>()
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        mInputMethodManager?.hideSoftInputFromWindow(binding.etTitle.windowToken, 0)
    }
}
