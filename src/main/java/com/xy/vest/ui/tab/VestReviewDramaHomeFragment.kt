/*
 * Shows a swipeable set of drama category tabs, each page being a list fragment configured from
 * one category. Setup asks the view model for categories; each emission of tabListData rebuilds
 * the pages, the tab titles, the adapter and the page-change callback. The page-change callback
 * records the selected tab's business code and shows or hides the float view for it. Two event-bus
 * channels can jump to a tab, and offscreenPageLimit is re-applied from offPageLimitSize on tab
 * select, page select and traffic events.
 */
package com.xy.vest.ui.tab

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestHaoluDramaHomeFragmentBinding
import com.cyvozo.base.XThemeBaseFragment
import com.cyvozo.component.view.SlidingTabLayout
import com.cyvozo.component.view.SlidingTabLayout.OnTabSelectListener
import com.cyvozo.ext.isNull
import com.cyvozo.ext.launchCatch
import com.xy.vest.base.LiveEventBusKey
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.base.VestBasePagerAdapter
import com.xy.vest.base.getBoolean
import com.xy.vest.base.getString
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.fragment.VestReviewDramaHomeListFragment
import com.xy.vest.ui.vm.VestReviewDramaHomeViewModel
import kotlinx.coroutines.delay

class VestReviewDramaHomeFragment : VestBaseFragment<VestHaoluDramaHomeFragmentBinding, VestReviewDramaHomeViewModel>() {

    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Starts at 1 and is only raised once a non-empty category list arrives.
     */
    private var offPageLimitSize = 1
    private val mTabTitleList = mutableListOf<SlidingTabLayout.SlidingTabBean>()
    var getFunDiaLog = true
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * Guards goToTab so that the sticky observer is registered only once, even if tabListData
     * emits again.
     */
    var isInit = true
    private var firstSetBottomView = true

    override fun getPageCode() = "vestDramaHomePage"

    override fun getPageName() = "过审包-短剧推荐"

    override val currentFragment: XThemeBaseFragment<*, *>? get() {
        // Returns null when the pager index is outside fragmentList, or when that page is not an
        // XThemeBaseFragment.
        return if (binding.tabViewPager.currentItem < fragmentList.size) {
            fragmentList[binding.tabViewPager.currentItem] as? XThemeBaseFragment<*, *>
        } else null
    }

    override fun getLayoutId() = R.layout.vest_haolu_drama_home_fragment


    override fun initListener() {
        super.initListener()
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // This listener only lasts until the first data emission, which replaces it with a
                // no-op.
                if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
                    binding.tabViewPager.offscreenPageLimit = offPageLimitSize
                }
            }

            override fun onTabReselect(position: Int) {
            }

        })
    }

    override fun initView() {
        // Everything else about the tabs happens later, in the tabListData observer.
        viewModel.getHomeTabCategoryList()
    }

    @Synchronized
    private fun goToTab() {
        // observeSticky replays the last posted value on registration, so a jump posted before the
        // tabs loaded still lands.
        if (isInit) {
            isInit = false
            // Expects events of the form "home@<tabIndex>"
            LiveEventBus.get("secondTabChange", String::class.java).observeSticky(this) { tabIndex ->
                if (tabIndex.contains("@")) {
                    try {
                        val list = tabIndex.split("@")
                        // For example "home@2" splits into ["home", "2"] and selects index 2 only
                        // if the adapter has more than two items; "home@x" throws
                        // NumberFormatException and is caught below.
                        if (list.size == 2 && list[0] == "home" && list[1].isNotEmpty()) {
                            val indexTab = list[1].toInt()
                            if (indexTab < (binding.tabViewPager.adapter?.itemCount ?: 0)) {
                                // Pager and tab strip are moved without animation, then the strip
                                // scrolls so the chosen tab is visible.
                                binding. tabViewPager.setCurrentItem(indexTab, false)
                                binding.  tabLayout.setCurrentTab(indexTab,false)
                                binding.  tabLayout.scrollToCurrentTab();
                                if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
                                    binding.tabViewPager.offscreenPageLimit = offPageLimitSize
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.tabListData.observe(this) { data ->
            fragmentList.clear()
            mTabTitleList.clear()
            data.categoryList?.forEach {
                mTabTitleList.add(it.toSlidingTabBean())
                val dramaListFragment = VestReviewDramaHomeListFragment()
                // These arguments configure each list fragment; the category id is passed as a
                // string.
                val bundle = Bundle().apply {
                    putString("dramaListType", it.styleCode)
                    putString("dramaCategory", it.id.toString())
                    putString("dramaListSourceFrom", "API")
                    putString("dramaListShowAd", it.drawAdFlag)
                    putString("trackSortName", it.title);
                }

                dramaListFragment.arguments = bundle
                fragmentList.add(dramaListFragment)
            }
            val pagerAdapter = VestBasePagerAdapter(this, fragmentList)
            data.categoryList?.run {
                if (this.size > 0) {
                    // For example, 3 categories give a limit of 5 and 8 categories give 8; a null
                    // or empty list keeps the previous value.
                    offPageLimitSize = maxOf(this.size, 5)
                }
            }
            binding.tabViewPager.adapter = pagerAdapter

            binding.tabLayout.setViewPager2(binding.tabViewPager, mTabTitleList)

            binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {

                }

                override fun onTabReselect(position: Int) {
                }
            })


            // The old callback is removed first so repeated emissions do not stack callbacks on
            // the pager.
            onPageChangeCallback?.let {
                binding.tabViewPager.unregisterOnPageChangeCallback(it)
            }

            onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
                        binding.tabViewPager.offscreenPageLimit = offPageLimitSize
                    }
                    // Indexing mTabTitleList by page position works because titles and fragments
                    // are added in the same loop.
                    VestDataStoreManager.currentDramaListTab = mTabTitleList[position].businessCode.toString()
                    setBottomFloatViewShowOrHide(mTabTitleList[position].businessCode)
                }
            }

            onPageChangeCallback?.let {
                binding.tabViewPager.registerOnPageChangeCallback(it)
            }
            // Called after the adapter is set, so the bounds check in goToTab sees the real item
            // count.
            goToTab()



        }

        LiveEventBusKey.TRAFFIC_NORMAL.getBoolean().observe(this) {
            if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
                binding.tabViewPager.offscreenPageLimit = offPageLimitSize
            }
        }

        // Every tab whose id matches is applied in turn, so the last match wins.
        LiveEventBusKey.SCROLL_TO_DRAMA_LIST_TAB.getString().observe(this) { dramaTabId ->
            mTabTitleList.forEachIndexed { index, vestHomeTabListBean ->
                if (vestHomeTabListBean.id == dramaTabId) {
                    binding.tabViewPager.setCurrentItem(index, false)
                    binding.tabViewPager.adapter?.notifyDataSetChanged()
                    binding.tabLayout.currentTab = index
                }
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback so the pager no longer calls back into this fragment.
        onPageChangeCallback?.let {
            binding.tabViewPager.unregisterOnPageChangeCallback(it)
        }
    }

    override fun onResume() {
        if (getFunDiaLog) {
            getFunDiaLog = false
        }
        super.onResume()
        // Posted on every resume.
        LiveEventBusKey.CLOSE_PAUSED_RAMA_PLAY_DIALOG.getBoolean().post(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows float view "7" when the isNull check passes or when needShowVipFloatView contains the
     * business code ignoring case, and hides it otherwise; a null code is tested as the text
     * "null".
     */
    private fun setBottomFloatViewShowOrHide(businessCode:String?){
        lifecycleScope.launchCatch() {
            // Only the first call waits 255 ms; firstSetBottomView is cleared inside the
            // coroutine, after the float view call.
            if (firstSetBottomView) {
                delay(255)
            }
            if (VestDataStoreManager.needShowVipFloatView.isNull()) {
                baseFloatView?.showFloatView("7", true)
            } else if (VestDataStoreManager.needShowVipFloatView.contains(businessCode.toString(), true)) {
                baseFloatView?.showFloatView("7", true)
            } else {
                baseFloatView?.showFloatView("7", false)
            }
            firstSetBottomView = false
        }
    }
}
