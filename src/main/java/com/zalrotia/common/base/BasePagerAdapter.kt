/*
 * Feeds ViewPager2 from its own copy of a fragment list. In list mode the item count, fragments
 * and stable ids come from that list, with each fragment's hashCode as its id. When canLoop is
 * true, the adapter reports Int.MAX_VALUE items and builds each page through createLoopFragment,
 * using the default ids. addFragment and removeFragment edit only the list and do not notify the
 * adapter.
 */
package com.zalrotia.common.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * @描述 FragmentStateAdapter Viewpager2 专用
 */
open class BasePagerAdapter : FragmentStateAdapter {
    /**
     * Copied in the constructors, so later changes to the caller's list do not reach the adapter.
     */
    var fragmentList: MutableList<Fragment>
    /**
     * Switches createFragment, getItemCount, getItemId and containsItem together between list mode
     * and loop mode.
     */
    var canLoop = false

    constructor(activity: FragmentActivity, fragmentList: MutableList<Fragment>) : super(activity) {
        this.fragmentList = mutableListOf()
        this.fragmentList.addAll(fragmentList)
    }

    constructor(fragment: Fragment, fragmentList: MutableList<Fragment>) : super(fragment) {
        this.fragmentList = mutableListOf()
        this.fragmentList.addAll(fragmentList)
    }

    override fun createFragment(position: Int): Fragment {
        // In list mode the position must lie within fragmentList, or the list lookup throws.
        return if(canLoop) createLoopFragment(position) else fragmentList[position]
    }

    /**
     * Returns a blank Fragment; subclasses override it to map a loop position to a page.
     */
    open fun createLoopFragment(position: Int) = Fragment()

    override fun getItemCount(): Int = if(canLoop)Int.MAX_VALUE else fragmentList.size

    /**
     * Deriving ids from fragment identity lets changed fragments be recognised; containsItem must
     * use the same rule.
     */
    override fun getItemId(position: Int): Long =
        if (canLoop) super.getItemId(position) else fragmentList[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        if (canLoop) super.containsItem(itemId) else fragmentList.any { it.hashCode().toLong() == itemId }

    constructor(activity: FragmentActivity) : super(activity) {
        fragmentList = mutableListOf()
    }

    /**
     * An out-of-range index, including the default -1, appends; e.g. with size 3, index 5 adds at
     * position 3.
     */
    fun addFragment(fragment: Fragment, index: Int = -1) {
        if (index < 0 || index >= fragmentList.size) {
            fragmentList.add(fragment)
        } else {
            fragmentList.add(index, fragment)
        }
    }

    /**
     * An out-of-range index, including the default, leaves the list unchanged.
     */
    fun removeFragment(index: Int = -1) {
        if (index < 0 || index >= fragmentList.size) {
            return
        } else {
            fragmentList.removeAt(index)
        }
    }

}
