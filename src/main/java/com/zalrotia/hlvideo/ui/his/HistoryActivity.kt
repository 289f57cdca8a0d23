/*
 * Hosts a two-tab screen whose pages are both HistoryListFragment instances, paged by a ViewPager2
 * and tied to a SlidingTabLayout. Edit mode, select-all and delete act only on the second tab's
 * fragment, mHistoryListFragment, through its adapter data. Selection changes are posted on the
 * HIS_ITEM_CHECK_CHANGE bus event, and its observer recomputes the select-all label and the delete
 * count. A successful delete resets that fragment's paging, reloads its list and toggles edit mode
 * through the edit button's own click handler.
 */
package com.zalrotia.hlvideo.ui.his

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.base.BasePagerAdapter
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.databinding.ActivityHistoryBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.RecentlyBrowserDramaBean
import com.cyvozo.component.view.SlidingTabLayout
import com.xy.xframework.extensions.setSingleClick
import f.k.a.o

@Route(path = "/app/HistoryActivity")
class HistoryActivity : MBBaseActivity<ActivityHistoryBinding, HistoryViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_history
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }
    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "追剧助手页"
    }

    /**
     * Tab titles are matched to fragList by position, so both lists must keep the same order and
     * count.
     */
    private val mTabTitleList = ArrayList<SlidingTabLayout.SlidingTabBean>()

    override fun initView() {
        super.initView()
        binding.backIcon.setSingleClick {
            finish()
        }

        mTabTitleList.add(SlidingTabLayout.SlidingTabBean().apply {
            setTitle("最近观看")
        })

        mTabTitleList.add(SlidingTabLayout.SlidingTabBean().apply {
            setTitle("我的追剧")
        })

        val fragList = mutableListOf<Fragment>(
            HistoryListFragment().apply {
                arguments = Bundle().apply {
                    putString("title", "最近观看")
                }
            },
            mHistoryListFragment
        )
        val adapter = BasePagerAdapter(this, fragList)
        binding.viewPager.setAdapter(adapter)
        binding.tabLayout.setViewPager2(binding.viewPager, mTabTitleList)

        // The limit equals the tab count (2), so both fragments stay alive while the user switches
        // pages.
        binding.viewPager.offscreenPageLimit = mTabTitleList.size

        // The first child of a ViewPager2 is its internal RecyclerView; the safe cast skips the
        // overscroll change if it is anything else.
        binding.viewPager.getChildAt(0).run {
            if (this is RecyclerView) this
            else null
        }?.overScrollMode = View.OVER_SCROLL_NEVER

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // Visibility is recomputed only on page change, and the edit control shows only on
                // the second tab when its list has items.
                val isEmpty = mHistoryListFragment.mHistoryItemAdapter.data.isEmpty()
                binding.lyEdit.visibility = if (!isEmpty && position == 1) View.VISIBLE else View.GONE
            }
        })

        binding.lyEdit.setOnClickListener {
            // The selected state doubles as the edit-mode flag read by the lines below.
            binding.lyEdit.isSelected = !binding.lyEdit.isSelected
            mHistoryListFragment.checkEditMode(binding.lyEdit.isSelected)
            binding.edIcon.visibility = if (binding.lyEdit.isSelected) View.GONE else View.VISIBLE
            binding.editText.text = if (binding.lyEdit.isSelected) "取消" else "编辑"
            binding.clEdit.visibility = if (binding.lyEdit.isSelected) View.VISIBLE else View.GONE
        }

        binding.allButton.setSingleClick {
            // The current label decides the action: "全选" selects every item, any other label
            // clears them all.
            val selectAll = binding.allButton.text == "全选"
            mHistoryListFragment.mHistoryItemAdapter.data.forEach {
                if (it is RecentlyBrowserDramaBean) {
                    it.isSelect = selectAll
                }
            }
            mHistoryListFragment.mHistoryItemAdapter.notifyDataSetChanged()

            // Posting the event makes the observer below refresh the select-all label and the
            // delete count.
            LiveEventBusKey.HIS_ITEM_CHECK_CHANGE.getBoolean().post(true)
        }

        binding.deleteButton.setSingleClick {
            val filter = mHistoryListFragment.mHistoryItemAdapter.data
                .filter { it is RecentlyBrowserDramaBean }
            val beans = arrayListOf<RecentlyBrowserDramaBean>()
            filter.forEach {
                if (it is RecentlyBrowserDramaBean && it.isSelect) {
                    beans.add(it)
                }
            }

            if (beans.isEmpty()){
                o.i("请先选择需要删除的项")
                return@setSingleClick
            }
            // Builds a comma-separated id list, e.g. ids 3 and 7 give "3,7," and then "3,7" once
            // the trailing comma is dropped.
            val ids = beans.joinToString("") { "${it.id}," }.dropLast(1)
            Request.deleteFavorite(ids).request {
                mHistoryListFragment.run {
                    viewModel.apply {
                        // Resetting to page 1 and clearing the end flag lets favoriteList reload
                        // from the start.
                        mPageNum = 1
                        noMoreListData = false
                    }
                    viewModel.favoriteList()
                }
                // Reuses the edit toggle so the icon, label and edit panel flip back together.
                binding.lyEdit.performClick()
            }
        }

        LiveEventBusKey.HIS_ITEM_CHECK_CHANGE.getBoolean().run {
            observe(this@HistoryActivity) {
                val mutableList = mHistoryListFragment.mHistoryItemAdapter.data
                    .filter { it is RecentlyBrowserDramaBean }
                    .mapNotNull { it as? RecentlyBrowserDramaBean }

                val selCount = mutableList.filter { it.isSelect }.size

                // With an empty list, 0 selected equals size 0, so the label reads "取消全选".
                if (selCount == mutableList.size) {
                    binding.allButton.text = "取消全选"
                } else {
                    binding.allButton.text = "全选"
                }
                binding.deleteButton.text = "删除($selCount)"
            }
        }
    }
    /**
     * The lazy delegate ensures fragList and every handler above refer to this same fragment
     * instance.
     */
    private val mHistoryListFragment: HistoryListFragment by lazy {
        HistoryListFragment().apply {
            arguments = Bundle().apply {
                putString("title", "我的追剧")
            }
        }
    }
}
