package com.cyvozo.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的 Fragment 适配器: 页面即给定的 fragments
 */
class XThemeFragmentAdapter : FragmentStateAdapter {

    val fragments: List<Fragment>

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment, fragments: List<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
