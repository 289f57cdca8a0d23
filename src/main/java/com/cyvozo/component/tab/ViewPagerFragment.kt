/*
 * Hosts a pager of the given fragments with a row of 8dp dot views, one per page. How dots look is
 * left to the supplied callback: each dot is reported unselected when created, and on every page
 * change all dots are reset before the dot at the new position is reported selected.
 */
package com.cyvozo.component.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalrotia.xtheme.R
import com.cyvozo.base.XThemeFragmentAdapter
import com.xy.xframework.extensions.dpToPx

class ViewPagerFragment() : Fragment() {

    /**
     * When the framework recreates this fragment it uses the no-argument constructor, which leaves
     * the list empty and the callback null.
     */
    constructor(fragmentList: List<Fragment>, callback: ComponentScrollOverTabLayout.CustomCallback) : this() { // 次类构造器必须调用主类构造器。
        this.fragmentList = fragmentList.toMutableList()
        this.mCustomCallback = callback
    }

    private var fragmentList: List<Fragment> = mutableListOf()
    private var mCustomCallback: ComponentScrollOverTabLayout.CustomCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = XThemeFragmentAdapter(this, fragmentList)
        val view = inflater.inflate(R.layout.xtheme_fragement_component_viewpager, null)
        viewpager = view.findViewById(R.id.viewpager)
        lyDots = view.findViewById(R.id.lyDots)

        viewpager.registerOnPageChangeCallback(mOnPageChangeCallback)
        (viewpager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        viewpager.adapter = adapter

        fragmentList.forEachIndexed { index, _ ->
            val dotView = View(context)
            lyDots.addView(dotView)
            (dotView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                width = 8.dpToPx()
                height = 8.dpToPx()
                leftMargin = 2.dpToPx()
                rightMargin = 2.dpToPx()
            }

            // Here the loop index is passed as the position, whereas page changes pass the
            // selected position for every dot.
            mCustomCallback?.onDotsSelected(dotView, false, fragmentList.size, index)
        }

        return view
    }

    lateinit var viewpager: ViewPager2
    lateinit var lyDots: LinearLayoutCompat

    private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            for (i in 0 until lyDots.childCount) {
                mCustomCallback?.onDotsSelected(lyDots.getChildAt(i), false, fragmentList.size, position)
            }

            // getChildAt returns null for a position past the dot count, so no dot is marked
            // selected then.
            lyDots.getChildAt(position)?.apply {
                mCustomCallback?.onDotsSelected(this, true, fragmentList.size, position)
            }
        }
    }

}
