/*
 * Adapts a mutable fragment list to ViewPager2, or in loop mode serves an endless page count from
 * createLoopFragment. In list mode, item ids are the fragments' hash codes and containsItem
 * searches the list for them, letting FragmentStateAdapter match pages after the list changes;
 * addFragment and removeFragment edit the list but do not notify the adapter.
 */
package com.xy.vest.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 基类适配器
 */


open class VestBasePagerAdapter: FragmentStateAdapter {

    var fragmentList: MutableList<Fragment>

    var canLoop = false

    constructor(fragment: Fragment,  fragmentList: List<Fragment>):super(fragment){
        this.fragmentList = ArrayList()
        this.fragmentList.addAll(fragmentList)
    }
    constructor(activity: FragmentActivity,  fragmentList: List<Fragment>):super(activity){
        this.fragmentList = ArrayList()
        this.fragmentList.addAll(fragmentList)
    }

    constructor(activity: FragmentActivity):super(activity){
        this.fragmentList = ArrayList()
    }

    fun addFragment(fragment: Fragment, index:Int = -1) {

        // A negative or past-the-end index appends: with size 3, index 3 or -1 adds at position 3.
        if(index<0 || index >= fragmentList.size) {
            fragmentList.add(fragment)
        }else {
            fragmentList.add(index, fragment)
        }
    }


    //返回当前项的Fragment
    override fun createFragment(position: Int): Fragment {

        return if(canLoop) {
            createLoopFragment(position)
        }else {
            fragmentList[position]
        }
    }
    //返回当前项的Fragment
    open fun createLoopFragment(position: Int): Fragment {
        return Fragment()
    }

    //返回条目总数
    override fun getItemCount(): Int {

        return if(canLoop) {
            // Loop mode reports Int.MAX_VALUE pages; createLoopFragment returns a blank Fragment
            // unless overridden.
            Int.MAX_VALUE
        }else {
            fragmentList.size
        }
    }

    //返回条目的稳定id
    override fun getItemId(position: Int): Long {
        return if(canLoop) super.getItemId(position) else fragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return if(canLoop) super.containsItem(itemId) else fragmentList.any { it.hashCode().toLong() == itemId }
    }

    fun removeFragment(index:Int = -1) {
        // Out-of-range indexes, including the default -1, are ignored.
        if(index in 0..<fragmentList.size) {
            fragmentList.removeAt(index)
        }
    }
}
