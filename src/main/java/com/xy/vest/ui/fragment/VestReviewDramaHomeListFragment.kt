/*
 * Shows one category of short dramas in a pull-to-refresh, load-more list whose rows come from a
 * view model's LiveData. Setup reads the style, category and tracking options from the arguments
 * bundle, registers one item binder per bean class and requests the first page. Each emission
 * finishes any running refresh or load-more, then either replaces the list (or shows the empty
 * view) on page one or appends on later pages. It also sets load-more availability, the top spacer
 * header and the end-of-list footer. Refresh, load-more and resumes with an empty list all call
 * the same view model request with this page's code.
 */
package com.xy.vest.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestHaoluDramaVideoListFragmentBinding
import com.cyvozo.base.DefaultBannerBinder
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.ext.launchCatch
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.base.VestBinderAdapter
import com.xy.vest.bean.ReviewDramaListDoubleBean
import com.xy.vest.bean.ReviewDramaListMultipleFirstBean
import com.xy.vest.bean.VestFeedAdBean
import com.xy.vest.ui.binder.VestDramaHomeAdItemBinder
import com.xy.vest.ui.binder.VestReviewDramaListDoubleBinder
import com.xy.vest.ui.binder.VestReviewDramaListMultipleBinderFirst
import com.xy.vest.ui.vm.VestReviewDramaHomeViewModel
import com.xy.xframework.extensions.dpToPx
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * The no-arg constructor is required for the framework to recreate the fragment; state arrives
 * only through arguments.
 */
class VestReviewDramaHomeListFragment() : VestBaseFragment<VestHaoluDramaVideoListFragmentBinding, VestReviewDramaHomeViewModel>() {

    private var mDramaListBinder: VestBinderAdapter? = null
    //短剧分类
    private var mCategory: String? = null
    //短剧数据源来源：接口、核心库、retain里面的短剧
    private var mVideoSourceFrom: String? = null
    //短剧列表显示的UI风格（三列、两列、一列），默认两列
    private var mUIStyleCode: String? = null

    private var mTypeShowAd: String? = null
    /**
     * Handed to the triple-column first-row binder when the adapter is built.
     */
    private var trackSortName: String? = null

    private var isFirstLoad = true

    companion object {
        //短剧列表UI风格双列
        const val DRAMA_LIST_STYLE_DOUBLE = "double"
        //短剧列表UI风格三列
        const val DRAMA_LIST_STYLE_MULTIPLE = "triple"
    }

    /**
     * Stores the bundle as arguments so initView can read it later.
     */
    constructor(bundle: Bundle) : this() {
        arguments = bundle
    }

    override fun getLayoutId(): Int {
        return R.layout.vest_haolu_drama_video_list_fragment
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener {
            loadFirstPageDramaData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Passing false marks this as a follow-up page rather than a reset to page one.
            viewModel.getReviewCategoryVideoList(mUIStyleCode, false, mCategory, getPageCode())

            try {
                // Block swiping in the enclosing ViewPager2 for a moment while more data loads
                val page = binding.rootLayout.parent?.parent?.parent
                if (page != null && page is ViewPager2) {
                    page?.setUserInputEnabled(false)
                    lifecycleScope.launchCatch {
                        delay(1000)
                        page?.setUserInputEnabled(true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.rvDramaList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                }else {
                    val absMoveDyTotal = abs(moveDyTotal)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Running total of vertical scroll in pixels since the last onResume; negative
                // values mean net upward scrolling.
                moveDyTotal += dy
            }
        })
    }

    override fun getPageCode(): String {
        return "dramaListPageV2"
    }

    override fun getPageName(): String {
        return "dramaListPageV2"
    }

    /**
     * Declared after initListener but read and written only from listener callbacks, so it is set
     * before any use.
     */
    private var moveDyTotal = 0

    override fun initView() {
        // The defaults apply only when a key is absent, so a missing style falls back to double
        // columns and a missing source to "API".
        arguments?.let {
            mUIStyleCode = it.getString("dramaListType", DRAMA_LIST_STYLE_DOUBLE)
            mCategory = it.getString("dramaCategory")
            mVideoSourceFrom = it.getString("dramaListSourceFrom", "API")
            mTypeShowAd = it.getString("dramaListShowAd")
            trackSortName = it.getString("trackSortName")
        }


        // The adapter chooses a binder by the item's class, so every bean type the view model
        // emits needs an entry here.
        mDramaListBinder = VestBinderAdapter().apply {
            addItemBinder(XThemeBannerModuleBean::class.java, DefaultBannerBinder(this@VestReviewDramaHomeListFragment), null)
            addItemBinder(ReviewDramaListMultipleFirstBean::class.java, VestReviewDramaListMultipleBinderFirst(this@VestReviewDramaHomeListFragment, trackSortName), null)
            addItemBinder(VestFeedAdBean::class.java, VestDramaHomeAdItemBinder(requireActivity() as AppCompatActivity, "过审包-短剧推荐页-信息流广告"), null)
            addItemBinder(ReviewDramaListDoubleBean::class.java, VestReviewDramaListDoubleBinder(), null)
        }
        binding.rvDramaList.adapter = mDramaListBinder
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)

        // The initial request happens here, which is why the first onResume skips loading.
        loadFirstPageDramaData()

        scrollFloatView(binding.rvDramaList)
    }

    private fun loadFirstPageDramaData() {
        viewModel.getReviewCategoryVideoList(mUIStyleCode, true, mCategory, getPageCode())
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mDramaMultipleListData.observe(this) {
            // Both are finished on every emission because the observer cannot tell whether a
            // refresh or a load-more produced the data.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Page one replaces the whole list; an empty first page swaps the list for the empty
            // view, while an empty later page appends nothing.
            if (viewModel.listPage <= 1) {
                if (it.isNullOrEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.rvDramaList.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.GONE
                    binding.rvDramaList.visibility = View.VISIBLE
                    mDramaListBinder?.setList(it)
                }
            } else {
                mDramaListBinder?.addData(it)
            }

            // Load-more stays available until the view model reports the final page.
            if (viewModel.noMoreData) {
                binding.refreshLayout.setEnableLoadMore(false)
            } else {
                binding.refreshLayout.setEnableLoadMore(true)
            }

            try {
                if (viewModel.listPage == 1) {
                    // With no banner an 8dp spacer header is added; with a banner the height is 0,
                    // which removes any spacer.
                    val headHeight = if (viewModel.bannerDataIsNull) 8 else 0
                    addHeadViewPadding(mDramaListBinder, headHeight.dpToPx())
                }
                // The footer is cleared first and re-added only when needed, so repeated emissions
                // never stack footers.
                mDramaListBinder?.removeAllFooterView()
                // The count covers every adapter item, banners and ads included, so the footer
                // appears only once at least three rows exist and no pages remain.
                if ((mDramaListBinder?.data?.size ?: 0) >= 3 && viewModel.noMoreData) {
                    mDramaListBinder?.let { adapter ->
                        val footerView = layoutInflater.inflate(R.layout.xtheme_footer_view, null, false)
                        if (footerView is ViewGroup) {
                            // Double-column lists get a -2dp top padding that pulls the footer
                            // text up; other styles get 2dp, with 20dp below in both cases.
                            val i = if (mUIStyleCode == DRAMA_LIST_STYLE_DOUBLE) -2.dpToPx() else 2.dpToPx()
                            footerView.getChildAt(0).setPadding(0,
                                i,
                                0,
                                20.dpToPx()
                            )
                        }
                        adapter.addFooterView(footerView)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun addHeadViewPadding(adapter: BaseQuickAdapter<*, *>?, height: Int) {
        // Waits until the fragment is resumed before touching headers.
        lifecycleScope.launchWhenResumed {
            try {
                // A spacer is added only when no header exists, so a second non-zero call leaves
                // the first spacer as it was.
                if (adapter != null && !adapter.hasHeaderLayout() && height != 0) {
                    val headerView = View(requireActivity())
                    headerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    adapter.setHeaderView(headerView)
                } else if (height == 0 && adapter != null) {
                    adapter.removeAllHeaderView()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the scroll total each time the page becomes visible.
        moveDyTotal = 0
        binding.rvDramaList.let { recyclerView ->
            recyclerView.postDelayed({
                // One second later the list scrolls by one pixel up and left, which, if the list
                // can move, also sends scroll events to the listener above.
                recyclerView.smoothScrollBy(-1,-1)
            }, 1000)
        }
        //短剧榜单列表
        if (isFirstLoad) {
            isFirstLoad = false
        }else {
            if (viewModel.mDramaMultipleListData.value.isNullOrEmpty()) {
                loadFirstPageDramaData()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
