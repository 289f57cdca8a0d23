/*
 * Keeps a tab strip and a RecyclerView in step inside one FrameLayout. When the user selects a
 * tab, the callback's onTabSelect gets the RecyclerView to act on; when the list scrolls, the
 * callback maps a visible item position to a tab index, which is then selected. SlidingTabLayout
 * needs a ViewPager2, so a detached pager with placeholder fragments is bound to it. initView must
 * run before any scrolling or tab selection, and setData runs it if it has not been run yet.
 */
package com.cyvozo.component.tab

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalrotia.xtheme.R
import com.cyvozo.base.XThemeFragmentAdapter
import com.cyvozo.component.view.SlidingTabLayout
import com.cyvozo.component.view.SlidingTabLayout.OnTabSelectListener
import com.cyvozo.component.view.SlidingTabLayout.SlidingTabBean

class ComponentLocationRcvTabLayout : FrameLayout {
    /**
     * Read only once, when layoutRootView is first accessed; changing it after that has no effect.
     */
    var mLayoutId = R.layout.xtheme_component_location_rcv_tablayout

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    lateinit var mSlidingTabLayout: SlidingTabLayout
    lateinit var mRecyclerView: RecyclerView
    private val layoutRootView: View by lazy {
        // Inflates into this view on first access, using whatever mLayoutId holds at that moment.
        LayoutInflater.from(context).inflate(mLayoutId, this)
    }
    private val mViewPager2: ViewPager2 by lazy { ViewPager2(this.context) }  //仅仅是mSlidingTabLayout中需要绑定一个viewpager2才运行,但我们并不需要
    var mCustomCallback: CustomCallback? = null

    internal var debug = false
    internal fun String.debugLog() {
        if (debug) {
            Log.d("@@", this)
        }
    }

    private var initViewFlag = false
    fun getInitViewFlag(): Boolean {
        return initViewFlag
    }

    fun setInitViewFlag(value: Boolean) {
        initViewFlag = value
    }

    fun initView(mLayoutId: Int? = null) {
        initViewFlag = true
        // Must come before the first layoutRootView access below, or the default layout is
        // inflated instead.
        mLayoutId?.let { this.mLayoutId = mLayoutId }

        mSlidingTabLayout = layoutRootView.findViewById(R.id.tabLayout)
        mRecyclerView = layoutRootView.findViewById(R.id.rcv)

        mSlidingTabLayout.setSnapOnTabClick(true)

        // Removing first keeps a repeated initView call from registering the listener twice.
        mRecyclerView.removeOnScrollListener(mOnScrollListener)
        mRecyclerView.addOnScrollListener(mOnScrollListener)
        mSlidingTabLayout.setOnTabSelectListener(mOnTabSelectListener)
    }

    private val mOnTabSelectListener = object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // Passes tab changes to the callback only while mUserTabClickChange is true.
            if (mSlidingTabLayout.mUserTabClickChange) {
                mCustomCallback?.onTabSelect(mRecyclerView, position)
            }
        }

        override fun onTabReselect(position: Int) {
        }
    }

    private val mOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (mRecyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                    val p = manager.findFirstVisibleItemPosition()
                    var col = 0
                    if (manager is GridLayoutManager) {
                        // Offsets the queried position by spanCount - 1. For example, spanCount 3
                        // with first visible item 6 queries position 8. On an empty list p is
                        // RecyclerView.NO_POSITION (-1), and it is passed on as is.
                        col = manager.spanCount - 1
                    }

                    // A null result, meaning no callback is set, leaves the tab unchanged.
                    val x = mCustomCallback?.onFindFirstVisibleItemPosition(p + col)
                    x?.let {
                        ("p=${p} x=${x}").debugLog()
                        mSlidingTabLayout.setCurrentTab(x, true)
                    }
                }

            }
        }


    //开始绑定数据
    fun setData(
        act: FragmentActivity,
        tabNames: List<SlidingTabBean>,
        callback: CustomCallback
    ) {
        // Falls back to the default mLayoutId when initView was not called beforehand.
        if (!getInitViewFlag()) {
            initView()
        }

        this.mCustomCallback = callback

        // One entry per tab name, so the pager's page count matches the number of tabs; every
        // entry is the same Fragment instance.
        val frags = mutableListOf<Fragment>()
        val fragment = Fragment()
        for (item in tabNames) {
            frags.add(fragment)
        }
        mViewPager2.adapter = XThemeFragmentAdapter(act, frags)//mSlidingTabLayout中需要一个
        mSlidingTabLayout.setViewPager2(mViewPager2, tabNames)  //内部会把mSlidingTabLayout中数据 绑定到mViewPager2上
        // Called after the tabs are bound, so the caller sets up the RecyclerView last.
        callback.onRcvInit(mRecyclerView)
    }


    /**
     * onFindFirstVisibleItemPosition must return a valid tab index, because it is passed straight
     * to setCurrentTab.
     */
    interface CustomCallback {
        /**
         * 设置标题点击
         * @param tabposition tab下标
         */
        fun onTabSelect(rcv: RecyclerView, tabposition: Int)

        /**
         *  Rcv初始化时进行设置
         */
        fun onRcvInit(rcv: RecyclerView)

        /**
         * Rcv滚动时实时查询第一个可见item的位置，然后输出Tab的位置
         */
        fun onFindFirstVisibleItemPosition(position: Int): Int
    }
}
