/*
 * A page-change callback that keeps home state matched to the shown page: it sets the offscreen
 * limit, saves the tab's businessCode, toggles the bottom float view, records the tab name, then
 * picks the slider bar and pager background from that page's scroll.
 */
package com.zalrotia.hlvideo.ui.home

import android.graphics.Color
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.util.InsertAdShowUtils

class DramaHomeFragmentInitViewObservableClosure2x5(
    private val fragment: DramaHomeFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (fragment.binding.viewPager.offscreenPageLimit != fragment.offPageLimitSize) {
            fragment.binding.viewPager.offscreenPageLimit = fragment.offPageLimitSize
        }
        DataStoreManager.currentDramaListTab = fragment.mTabTitleList[position].businessCode.toString()
        fragment.setBottomFloatViewShowOrHide(
            fragment.mTabTitleList[position].businessCode,
        )
        fragment.mCurrentFragName =
            fragment.mTabTitleList[position].trackName
        InsertAdShowUtils.clickTab()
        try {
            // The same position indexes mTabTitleList and fragmentList. A page that is not a
            // DramaHomeListFragment, or an index out of range here, is printed and leaves the
            // visuals unchanged.
            val homeListFragment = fragment.fragmentList[position] as DramaHomeListFragment
            // For example, a moveDyCount of 40 shows the slider over a transparent pager. At 100
            // or more, the pager turns white and the bar is hidden but keeps its space.
            if (homeListFragment.moveDyCount < 100) {
                fragment.binding.sliderBar.visibility = View.VISIBLE
                fragment.binding.viewPager.setBackgroundColor(Color.TRANSPARENT)
            } else {
                fragment.binding.viewPager.setBackgroundColor(Color.WHITE)
                fragment.binding.sliderBar.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
