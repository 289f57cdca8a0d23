/*
 * Shows a tab strip above an outer ViewPager2 whose pages are ViewPagerFragment instances, each
 * holding an inner pager with one fragment per item that shares a tab name. setData groups the
 * items by tabName in order of first appearance and builds one tab bean and one inner pager per
 * distinct name. As a horizontal nested-scrolling parent, it sums the dx that an inner scroll
 * cannot use and, when the gesture stops, turns the outer pager one page in that direction. The
 * page callback then parks the neighbouring inner pagers at their facing ends, so the swipe seems
 * to continue across tabs. initView, which setData calls when needed, must run before the getters
 * or scroll callbacks, because they read the lateinit views.
 */
package com.cyvozo.component.tab

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.NestedScrollingParent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.zalrotia.xtheme.R
import com.cyvozo.base.XThemeFragmentAdapter
import com.cyvozo.component.view.SlidingTabLayout

/**
 *
 * 一个支持无限ViewPager的可嵌套滚动跨页的 TabLayout
 *
 */
class ComponentScrollOverTabLayout : FrameLayout, NestedScrollingParent {

    /**
     * Default layout, which initView can replace only before layoutRootView is first read, because
     * the lazy inflation happens just once.
     */
    private var mLayoutId = R.layout.xtheme_component_scroll_over_tablayout
    /**
     * Inflates mLayoutId into this view on first access and attaches it as children; later changes
     * to mLayoutId have no effect.
     */
    private val layoutRootView by lazy { LayoutInflater.from(context).inflate(mLayoutId, this) }
    /**
     * Set by initView, so setData knows whether the views still need binding.
     */
    var initViewFlag: Boolean = false
    lateinit var mSlidingTabLayout: SlidingTabLayout
    lateinit var mViewPager2: ViewPager2

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * When false, debugLog writes nothing.
     */
    private var debug = false
    private fun debugLog(s: String) {
        if (debug) {
            Log.d("@@", s)
        }
    }

    var tabSnapFlag = false
    /**
     * Every item passed to setData, duplicates of a tab name included.
     */
    val mViewPagerItem: MutableList<ViewPagerItem> = arrayListOf()
    /**
     * The first item of each distinct tabName, in first-appearance order; each stands for its tab
     * when the tab bean is created.
     */
    val mTabItems: MutableList<ViewPagerItem> = arrayListOf()

    interface CustomCallback {
        fun onCreateFragment(item: ViewPagerItem): Fragment
        fun onCreateTabItemBean(item: ViewPagerItem): SlidingTabLayout.SlidingTabBean
        fun onDotsSelected(view: View, selected: Boolean, total: Int, position: Int)
    }

    /**
     * Items with equal tabName become pages of the same inner pager.
     */
    class ViewPagerItem {
        var tabName: String = ""
        var data: Any? = null
    }

    private var mOnPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Built once and cached, so the unregister and register calls in initView act on the same
     * instance and a repeated initView does not add the callback twice.
     */
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback
        get() {
            return mOnPageChangeCallback ?: object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The change came from a tab click, so the neighbouring inner pagers keep
                    // their positions.
                    if (mSlidingTabLayout.mUserTabClickChange) {
                        return
                    }
                    val adapter = mViewPager2.adapter as XThemeFragmentAdapter
                    // Example: selecting outer page 2 moves page 1's inner pager to its last item
                    // and page 3's to item 0, so the next crossing lands on the adjacent item.
                    if (position > 0) {
                        val fragment =  adapter.fragments[position - 1] as ViewPagerFragment
                        val itemCount = fragment.viewpager.adapter?.itemCount ?: fragment.viewpager.currentItem
                        fragment.viewpager.setCurrentItem(itemCount - 1, false)
                    }
                    if (position < adapter.fragments.size - 1) {
                        val fragment =  adapter.fragments[position + 1] as ViewPagerFragment
                        fragment.viewpager.setCurrentItem(0, false)
                    }
                }
            }.also { mOnPageChangeCallback = it }
        }

    fun initView(layoutId: Int? = null) {
        if (layoutId != null) {
            this.mLayoutId = layoutId
        }
        initViewFlag = true
        mSlidingTabLayout = layoutRootView.findViewById(R.id.tabLayout)
        mViewPager2 = layoutRootView.findViewById(R.id.tabViewPager)
        mSlidingTabLayout.setSnapOnTabClick(true)
        // Removing first keeps at most one registration across repeated initView calls.
        mViewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        mViewPager2.registerOnPageChangeCallback(onPageChangeCallback)
    }

    fun setData(act: FragmentActivity, items: List<ViewPagerItem>, callback: CustomCallback) {
        if (!initViewFlag) {
            initView()
        }
        mViewPagerItem.clear()
        mViewPagerItem.addAll(items)
        val tabBeans: MutableList<SlidingTabLayout.SlidingTabBean> = arrayListOf()
        val fragments: MutableList<Fragment> = arrayListOf()
        val tempTabs: HashSet<String> = hashSetOf()
        mTabItems.clear()
        // HashSet.add returns false for a repeat, so only the first item of each name passes;
        // names A, B, A, C give tabs A, B, C, and A's inner pager gets two fragments.
        mTabItems.addAll(items.filter { tempTabs.add(it.tabName) })
        mTabItems.forEach {
            val name = it.tabName
            val tabItems: List<ViewPagerItem> = items.filter { bean ->
                bean.tabName == name
            }
            if (tabItems.isNotEmpty()) {
                tabBeans.add(callback.onCreateTabItemBean(it))
                val curFragments = tabItems.map { bean -> callback.onCreateFragment(bean) }
                fragments.add(ViewPagerFragment(curFragments, callback))
            }
        }

        val adapter = XThemeFragmentAdapter(act, fragments)
        mViewPager2.adapter = adapter
        // Keeps every outer page alive off screen, so the neighbours' inner pagers exist when the
        // page callback repositions them.
        mViewPager2.offscreenPageLimit = fragments.size
        (mViewPager2.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        mSlidingTabLayout.setViewPager2(mViewPager2, tabBeans)
    }

    /**
     * 获取当前点击Tab项的RecycleView
     */
    val currentRecycleView: RecyclerView?
        get() {
            val adapter = mViewPager2.adapter as? XThemeFragmentAdapter
            if (adapter != null) {
                // The current inner pager's internal RecyclerView; onNestedPreScroll compares it
                // with the scrolling target.
                val fragment = adapter.fragments[mViewPager2.currentItem] as ViewPagerFragment
                return fragment.viewpager.getChildAt(0) as RecyclerView
            }
            return null
        }

    /**
     * 获取当前点击Tab项的ViewPager2
     */
    val currentViewPager: ViewPager2?
        get() {
            val adapter = mViewPager2.adapter as? XThemeFragmentAdapter
            if (adapter != null) {
                val fragment = adapter.fragments[mViewPager2.currentItem] as ViewPagerFragment
                return fragment.viewpager
            }
            return null
        }

    var dxUnconsumedTotal = 0
    override fun getNestedScrollAxes(): Int {
        return SCROLL_AXIS_HORIZONTAL
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        return axes == SCROLL_AXIS_HORIZONTAL
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // For a target other than the inner pager's own list, this view takes all of dx while the
        // inner pager is away from the edge it moves toward. With 5 items, dx > 0 is taken at
        // items 0–2 but passes at items 3–4, and dx < 0 is taken at items 2–4.
        if (this.currentRecycleView != target) {
            val viewPager = currentViewPager
            if (viewPager != null) {
                if (dx > 0) {
                    if (viewPager.currentItem < viewPager.adapter!!.itemCount - 2) {
                        consumed[0] = dx
                    }
                } else {
                    if (viewPager.currentItem > 1) {
                        consumed[0] = dx
                    }
                }
            }
        }
        debugLog("onNestedPreScroll dx=$dx dy=$dy consumed=${consumed.contentToString()}")
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // Running total of unconsumed dx; any step that uses all of its dx resets the total, so
        // only an unbroken overscroll at the end counts.
        if (dxUnconsumed != 0) {
            dxUnconsumedTotal += dxUnconsumed
        } else {
            dxUnconsumedTotal = 0
        }

        debugLog("onNestedScroll  dxConsumed=$dxConsumed dxUnconsumed=$dxUnconsumed target=${target.hashCode()} s=${currentRecycleView?.hashCode()}")
    }

    override fun onStopNestedScroll(target: View) {
        // Example: a drag that ends with a total of +30 moves the outer pager forward one page,
        // and -12 moves it back one page.
        if (dxUnconsumedTotal != 0) {
            if (dxUnconsumedTotal > 0) {
                debugLog("setCurrentItem +1")
                mViewPager2.setCurrentItem(mViewPager2.currentItem + 1, true)
            } else {
                debugLog("setCurrentItem -1")
                mViewPager2.setCurrentItem(mViewPager2.currentItem - 1, true)
            }
        }
        // Cleared so the next gesture starts from zero.
        dxUnconsumedTotal = 0
        debugLog("onStopNestedScroll target=${target.hashCode()}")
    }

    /**
     * Returning false leaves the fling to the child.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        debugLog("onNestedPreFling target=${target.hashCode()} velocityX=$velocityX")
        return false
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        debugLog("onNestedFling target=${target.hashCode()} consumed=$consumed")
        return false
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        debugLog("onNestedScrollAccepted target=${target.hashCode()}")
    }
}
