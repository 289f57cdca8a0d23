/*
 * Shows the saved focus history as a list. initView attaches the adapter, then reads the entries
 * from VestDataStoreManager in a coroutine and orders them by descending start. It then hands them
 * to the adapter inside withContextMain. rootLayout is made visible when there are no entries and
 * hidden once the list is filled.
 */
package com.xy.vest.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityFocusListBinding
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextMain
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.manager.VestDataStoreManager

@Route(path = "/vest/VestFocusListActivity")
class VestFocusListActivity : VestBaseActivity<VestActivityFocusListBinding, VestBaseViewModel>() {

    /**
     * Created lazily on first access in initView, so the RecyclerView and the later setList call
     * use the same instance.
     */
    private val mHistoryItemAdapter: FocusItemAdapter by lazy {
        FocusItemAdapter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.vest_activity_focus_list
    }

    override fun getPageCode(): String {
        return "vestFocusListPage"
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        binding.apply {
            // Tapping the top line view closes the page.
            viewLineTop.setOnClickListener {
                finish()
            }
            rvFocusList.adapter = mHistoryItemAdapter
            // Runs in a lifecycle-bound coroutine; views are only touched inside withContextMain
            // blocks.
            lifecycleScope.launchDefaultCatch {
                val vestFocusHisList = VestDataStoreManager.vestFocusHisList
                if (vestFocusHisList.isEmpty()) {
                    withContextMain {
                        rootLayout.visibility = View.VISIBLE
                    }
                    // Returning early skips sorting and leaves the adapter with no items.
                    return@launchDefaultCatch
                }
                // Negating both starts flips the ascending compare, so starts 5 and 9 compare as
                // -5 and -9 and 9 comes first.
                if (vestFocusHisList.size > 1) {
                    // Latest start time first
                    vestFocusHisList.sortWith { o1, o2 ->
                        compareValues(-o1.start, -o2.start)
                    }
                }
                withContextMain {
                    if (vestFocusHisList.isEmpty()) {
                        rootLayout.visibility = View.VISIBLE
                    } else {
                        mHistoryItemAdapter.setList(vestFocusHisList)
                        rootLayout.visibility = View.GONE
                    }
                }
            }
        }
    }
}
