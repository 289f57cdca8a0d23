/*
 * Tab strip listener that, on selection, tracks the click with the tab's trackName and id, sets
 * the pager's offscreen limit to offPageLimitSize, records the tab as current and notifies
 * InsertAdShowUtils.
 */
package com.zalrotia.hlvideo.ui.home

import com.zalrotia.common.util.InsertAdShowUtils
import com.zalrotia.common.util.TrackUtil
import com.cyvozo.component.view.SlidingTabLayout

class DramaHomeFragmentInitViewObservableClosure2x3(
    private val fragment: DramaHomeFragment,
) : SlidingTabLayout.OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        TrackUtil.mainTabClick(
            fragment.mTabTitleList[position].trackName,
            fragment.mTabTitleList[position].id,
        )
        // The limit is assigned only when it differs, so repeated selections leave it untouched.
        if (fragment.binding.viewPager.offscreenPageLimit != fragment.offPageLimitSize) {
            fragment.binding.viewPager.offscreenPageLimit = fragment.offPageLimitSize
        }
        fragment.mCurrentFragName = fragment.mTabTitleList[position].trackName
        InsertAdShowUtils.clickTab()
    }

    override fun onTabReselect(position: Int) {
    }
}
