/*
 * Shows one drama category as a RecyclerView whose BinderAdapter maps showcase, banner, drama-row
 * and feed-ad beans to their binders, with data coming from DramaHomeViewModel. The arguments read
 * in initView pick the style, category, source and ad flag, and every load goes through
 * getDramaResource: true asks for the first page and false for the next one. The
 * mDramaMultipleListData observer then replaces or appends rows, turns load-more on or off and
 * adds the end footer. Scroll callbacks add up vertical offset and post it over LiveEventBus,
 * while onResume nudges the list and reloads history or empty data. playDrama keeps at most one
 * player widget, tearing down the previous one before attaching to a new container.
 */
package com.zalrotia.hlvideo.ui.home

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.ad.FeedAdItemBinder
import com.zalrotia.common.base.BinderAdapter
import com.zalrotia.common.base.MBBaseFragment
import com.zalrotia.common.bean.AdScene
import com.zalrotia.common.bean.FeedAdBean
import com.zalrotia.common.databinding.HaoluDramaVideoListFragmentBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.manager.BusinessManager
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.DramaListDoubleBean
import com.zalrotia.hlvideo.bean.DramaListMultipleFirstBean
import com.zalrotia.hlvideo.bean.DramaListScrollBean
import com.zalrotia.hlvideo.drama.widget.DramaFrameLayout
import com.zalrotia.hlvideo.drama.widget.IDramaWidget
import com.zalrotia.hlvideo.ui.home.adapter.DramaListDoubleBinder
import com.zalrotia.hlvideo.ui.home.adapter.DramaListMultipleBinderFirst
import com.zalrotia.xadv4.bean.AdLoadConfigByFeed
import com.zalrotia.xadv4.bean.AdSceneConfigByFeed
import com.zalrotia.xadv4.utils.AdUtil
import com.cyvozo.base.DefaultBannerBinder
import com.cyvozo.base.DefaultShowcaseBinder
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.ext.launchCatch
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import kotlinx.coroutines.delay

class DramaHomeListFragment() : MBBaseFragment<HaoluDramaVideoListFragmentBinding, DramaHomeViewModel>() {

    /**
     * Style code from "dramaListType", compared against the companion constants to choose footer
     * padding and whether onResume refetches history.
     */
    private var mUIStyleCode: String? = null
    private var mCategory: String? = null
    private var mVideoSourceFrom: String? = null
    private var mDramaListBinder: BinderAdapter? = null
    private var mTypeShowAd: String? = null
    /**
     * Starts true so the first onResume returns early, because initView has already asked for the
     * first page; every later resume runs the reload checks.
     */
    private var isFirstLoad = true
    /**
     * Sum of dy since the last onResume, which resets it; it gates the "DramaHomeScroll" true
     * event.
     */
    private var moveDyTotal: Int = 0
    /**
     * Sum of dy that is never reset here, posted as scrollDyCount in every "DramaListScroll"
     * event.
     */
    var moveDyCount: Int = 0
    private var trackSortName:String? =null;


    //播放器容器
    var mDramaWidget: IDramaWidget? = null
    /**
     * Container that currently hosts mDramaWidget; playDrama compares against it so the same
     * container never restarts playback.
     */
    var playContainer: DramaFrameLayout? = null

    override fun getLayoutId(): Int = R.layout.haolu_drama_video_list_fragment




    override fun getPageName(): String {
        return "短剧列表"
    }

    override fun getPageCode(): String {
        return "dramaListPageV2"
    }


    companion object {
        /**
         * Values expected in the "dramaListType" argument; DOUBLE is also the default when that
         * key is missing.
         */
        const val DRAMA_LIST_STYLE_DOUBLE = "double"
        const val DRAMA_LIST_STYLE_MULTIPLE = "triple"
        const val DRAMA_LIST_STYLE_SINGLE = "single"
    }

    /**
     * Lets callers pass the arguments directly; the no-arg constructor stays available for the
     * framework to recreate the fragment.
     */
    constructor(bundle: Bundle) : this() {
        arguments = bundle
    }

    /**
     * 设置 顶部 padding 撑起空间
     */
    private fun addHeadViewPadding(adapter: BaseQuickAdapter<*,*>?, height: Int){
        // launchWhenResumed holds the work until the fragment is at least resumed, so a padding
        // request made while paused runs only after resuming.
        lifecycleScope.launchWhenResumed(
            DramaHomeListFragmentAddHeadViewPaddingClosure(adapter, height)
        )
    }

    private fun loadFirstPageDramaData() {
        // The final true marks a first-page request; the observer then sees listPage <= 1 and
        // replaces the list instead of appending.
        viewModel.getDramaResource(mUIStyleCode, mCategory, mVideoSourceFrom, mTypeShowAd, true)
    }

    override fun initView() {
        arguments?.let {
            // getString with a default returns the default only when the key is absent, so a
            // missing type becomes "double" and a missing source becomes "API".
            mUIStyleCode = arguments?.getString("dramaListType", DRAMA_LIST_STYLE_DOUBLE)
            mCategory = arguments?.getString("dramaCategory")
            mVideoSourceFrom = arguments?.getString("dramaListSourceFrom", "API")
            mTypeShowAd = arguments?.getString("dramaListShowAd")
            trackSortName = arguments?.getString("trackSortName")
        }

        // 构建适配器
        mDramaListBinder = BinderAdapter().apply {
            addItemBinder(XThemeShowcaseBean::class.java, DefaultShowcaseBinder(this@DramaHomeListFragment))
            addItemBinder(XThemeBannerModuleBean::class.java, DefaultBannerBinder(this@DramaHomeListFragment))
            addItemBinder(DramaListMultipleFirstBean::class.java, DramaListMultipleBinderFirst(viewModel,this@DramaHomeListFragment,trackSortName))
            addItemBinder(DramaListDoubleBean::class.java, DramaListDoubleBinder(trackSortName))
            // The feed-ad binder is registered only when the host is an AppCompatActivity, so
            // FeedAdBean rows have no binder in any other host.
            val context = requireActivity()
            if (context is AppCompatActivity) {
                addItemBinder(
                    FeedAdBean::class.java,
                    FeedAdItemBinder("短剧列表--信息流广告", context)
                )
            }
        }
        binding.rvDramaList.apply {
            adapter = mDramaListBinder
            // With no item animator, setList and addData swap rows at once, with no change
            // animation.
            itemAnimator = null
        }

        // 设置曝光统计
        BusinessManager.listPlayShow("1", binding.rvDramaList,trackSortName)

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)

        loadFirstPageDramaData()

        scrollFloatView(binding.rvDramaList)

        //广告加载好了，刷新一次数据
        LiveEventBus.get<AdLoadConfigByFeed>("onNativeAdLoaded")
            .observe(this){
                // A fresh config for the MainPage5 scene is built on each event so that only ads
                // loaded for that scene cause a reload of the first page.
                val config = AdUtil.transformAdLoadConfig(AdSceneConfigByFeed().apply {
                    adName = AdScene.MainPage5.adName
                })
                debugLog("onNativeAdLoaded: $it", "adLoadFeed")
                if (it.adId == config.adId){
                //刷新1次数据
                    loadFirstPageDramaData()
                }
            }
    }

    override fun initListener() {
        super.initListener()
        // Any change in the user's ad-free state reloads the first page, so ad rows are rebuilt to
        // match it.
        AdIgnoreUtils.mCheckUserAdFreeBean.observe(this){
            loadFirstPageDramaData()
        }
        // 设置上下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            loadFirstPageDramaData()
        }


        // 监听加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            // false requests the next page, which the observer appends through addData.
            viewModel.getDramaResource(mUIStyleCode, mCategory, mVideoSourceFrom, mTypeShowAd, false)

            try {
                // 禁用外层 ViewPager2 横滑动，1 秒后恢复
                val dramaMultipleViewPagerLayout = binding.rootLayout.parent?.parent
                // The ViewPager2 is looked for exactly three parents above rootLayout; any other
                // nesting gives null and leaves paging untouched.
                val viewPager : ViewPager2? = if(binding.rootLayout.parent != null && dramaMultipleViewPagerLayout != null) dramaMultipleViewPagerLayout.parent as? ViewPager2 else  null
                if (viewPager != null) {
                    viewPager.isUserInputEnabled = false
                    // After one second user swiping on the outer pager is turned back on, so a
                    // load-more drag does not turn into a horizontal page change.
                    lifecycleScope.launchCatch {
                        delay(1000)
                        viewPager.isUserInputEnabled = true
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        binding.rvDramaList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 停止滚动
                if(newState == 0){
                    LiveEventBus.get<Boolean>("DramaHomeScroll").post(false)
                    val global_video_list = DataStoreManager.getGlobalConfig().video_list_play_switch
                    global_video_list?.toInt()
                    val dramaListScrollBean = DramaListScrollBean()
                    dramaListScrollBean.fragmentName = trackSortName
                    dramaListScrollBean.scrollDyCount = moveDyCount
                    LiveEventBus.get<DramaListScrollBean>("DramaListScroll").post(dramaListScrollBean)
                }else if(Math.abs(moveDyTotal) >20){
                    LiveEventBus.get<Boolean>("DramaHomeScroll").post(true)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Both counters add the signed dy, so scrolling back up lowers them; each callback
                // also posts the running moveDyCount.
                moveDyTotal += dy
                moveDyCount += dy
                val dramaListScrollBean = DramaListScrollBean()
                dramaListScrollBean.fragmentName = trackSortName
                dramaListScrollBean.scrollDyCount = moveDyCount
                LiveEventBus.get<DramaListScrollBean>("DramaListScroll").post(dramaListScrollBean)

            }
        })
    }



    override fun initViewObservable() {
        super.initViewObservable()

        // 列表数据
        viewModel.mDramaMultipleListData.observe(this) {
            // 停止刷新
            binding.refreshLayout.finishRefresh()
            // Both finish calls run on every emission, since the same observer serves refresh and
            // load-more.
            binding.refreshLayout.finishLoadMore()

            // A page number of 1 or less means a first-page result: empty data swaps the list for
            // emptyLayout, and anything else replaces the adapter content.
            if (viewModel.listPage <= 1) {
                if (it.isNullOrEmpty()) {
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.rvDramaList.visibility = View.GONE
                }else {
                    binding.emptyLayout.visibility = View.GONE
                    binding.rvDramaList.visibility = View.VISIBLE
                    mDramaListBinder?.setList(it)
                }
            } else {
                mDramaListBinder?.addData(it)
            }

            // Load-more is turned back on whenever the view model reports more data, so a refresh
            // after reaching the end restores it.
            if (viewModel.noMoreData) {
                binding.refreshLayout.setEnableLoadMore(false)
            } else {
                binding.refreshLayout.setEnableLoadMore(true)
            }
            try {
                if (viewModel.listPage == 1) {
                    // Top padding is 8dp when the view model found no banner data and 0dp
                    // otherwise, set only on the first page.
                    addHeadViewPadding(mDramaListBinder, if (viewModel.bannerDataIsNull) 8.dpToPx() else 0.dpToPx())
                }
                // Footers are cleared first so each emission adds at most one, and it is added
                // only when the list has at least 3 items and there is no more data.
                mDramaListBinder?.removeAllFooterView()
                if ((mDramaListBinder?.data?.size ?: 0) >= 3 && viewModel.noMoreData && mDramaListBinder !=null) {
                    val footView = layoutInflater.inflate(R.layout.xtheme_footer_view, null, false)
                    if (footView is ViewGroup) {

                        // The double style pulls the footer text up by 2dp; every other style
                        // pushes it down by 2dp.
                        val topPadding = if(mUIStyleCode == DRAMA_LIST_STYLE_DOUBLE) -2.dpToPx() else 2.dpToPx()

                        footView.getChildAt(0).setPadding(0, topPadding, 0, 20.dpToPx())
                    }
                    mDramaListBinder?.addFooterView(footView)
                }
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }

        // 历史播
        viewModel.mHistoryBean.observe(this) {
            // An empty history list posts nothing; otherwise UPDATE_HISTORY_LIST tells listeners
            // to refresh.
            if (it.list.isNullOrEmpty()) return@observe
            //更新历史列表
            LiveEventBusKey.UPDATE_HISTORY_LIST.getBoolean().post(true)

        }

    }

    override fun onResume() {
        super.onResume()
        // Resetting here means the more-than-20 px check counts only movement made after this
        // resume.
        moveDyTotal = 0
        // 抖动下
        val recyclerView = binding.rvDramaList
        recyclerView.postDelayed({
            // A one-pixel smooth scroll 10 ms after resume makes the RecyclerView scroll and
            // return to idle, so the listener posts fresh scroll events.
            recyclerView.smoothScrollBy(-1, -1)
        }, 10)



        if (isFirstLoad) {
            isFirstLoad = false
            return
        }

        // Only the triple style resets the history page to 0 and fetches again, so its history row
        // shows playback done elsewhere.
        if(mUIStyleCode == DRAMA_LIST_STYLE_MULTIPLE){
            //3列表，重新获取播放记录
            viewModel.mPageNum =0
            viewModel.getDramaHistoryList()
        }

        val dramaList = viewModel.mDramaMultipleListData.value
        // The first page is reloaded on resume only when no data was kept, so a list with rows
        // keeps its scroll position.
        var needRefresh = dramaList.isNullOrEmpty()
        if (needRefresh) {
            loadFirstPageDramaData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }




    /**
     * 播放短剧
     * @param mDramaBean DramaBean?
     * @param dramaContainer DramaFrameLayout
     */
    private fun playDrama(mDramaBean: DramaBean?, dramaContainer: DramaFrameLayout) {
        debugLog("mDramaBean.title = ${mDramaBean?.title}   ***** 短剧来源 = ${mDramaBean?.sourceType}","CQM")
        // Nothing plays while the fragment is paused.
        if(this.baseFragmentPause ){ return}

        // Playback starts only for a new container; calling again with the current container does
        // nothing.
        if(playContainer != dramaContainer){
            playContainer?.removeAllViews()
            mDramaWidget?.fragment?.let {
                mDramaWidget?.onDestroy()
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
               // The widget is cleared only inside the let, that is only when it had a fragment;
               // the container is replaced in either case.
               mDramaWidget =null
            }
            playContainer = dramaContainer
            (requireActivity() as? AppCompatActivity)?.let {
                mDramaWidget  = dramaContainer.playDrama(activity = it, childFragmentManager, mDramaBean)
            }
        }

    }


    /**
     * Scans the visible rows for a drama cell that can host playback, and stops at the first
     * suitable one.
     */
    fun playRecyclerViewItem() {
        try {
            if(baseFragmentPause){ return }

            // Only a LinearLayoutManager is handled. When nothing is visible both positions are
            // -1, so the loop runs once with a null view and does nothing.
            val mLayoutManager = binding.rvDramaList.layoutManager as? LinearLayoutManager ?: return
            val firstPosition = mLayoutManager.findFirstVisibleItemPosition()
            val endPosition = mLayoutManager.findLastVisibleItemPosition()
            for (index in firstPosition..endPosition) {
                val itemView: View? = mLayoutManager.findViewByPosition(index)
                val rect = Rect()
                // 是否可见，
                val visibleRect = itemView?.getLocalVisibleRect(rect) ?: false
                val rootMultiple = itemView?.findViewById<ConstraintLayout>(R.id.rootMultiple)
                val rootDouble = itemView?.findViewById<ConstraintLayout>(R.id.rootDouble)

                debugLog("index = $index, headerLayoutCount = ${mDramaListBinder?.headerLayoutCount}, view = $itemView, rootMultiple = $rootMultiple, rootDouble =$rootDouble   visibleRect = $visibleRect  ", "CQM")

                var multipleDramaBean: DramaBean? = null
                val height = itemView?.height ?: 0
                // Visible fraction of the row; for example a height of 600 with a visible rect
                // from 0 to 480 gives 0.8, which the double check below rejects because it needs
                // more than 0.8.
                val scale = if (height > 0) {
                    (rect.bottom - rect.top) * 1.0f / height
                } else {
                    0f
                }

                // Adapter positions include header views, so the header count is taken away to
                // index the data; for example index 3 with one header gives item 2.
                val itemPosition = index - (mDramaListBinder?.headerLayoutCount ?: 0)

                val dramaItem = mDramaListBinder?.getItemOrNull(itemPosition)

                debugLog("  = ${scale}, itemPosition = $itemPosition,dramaItem=${dramaItem?.javaClass?.simpleName}, rect top =${rect.top}, width=${itemView?.width}, height=${itemView?.height}","CQM")

                // This local shadows the field of the same name; the field is not changed here.
                var playContainer: FrameLayout? = null

                if (visibleRect && ( rootMultiple != null || rootDouble != null)){

                    if(rootMultiple != null && dramaItem != null) {
                        val listMultipleFirst = (dramaItem as? DramaListMultipleFirstBean)?.listMultipleFirst
                        if(!listMultipleFirst.isNullOrEmpty()){
                            // rect.top is how much of the row's top is scrolled off. Under 200dp
                            // picks entry 0, under 360dp entry 3, and under 520dp entry 6, each
                            // only if the list is long enough; for example 250dp clipped with 5
                            // entries picks entry 3.
                            if((rect.top < 200.dpToPx()) && listMultipleFirst.size > 1){
                                multipleDramaBean =listMultipleFirst[0]
                                var recyclerView = itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                                var childrenView = recyclerView?.findViewHolderForLayoutPosition(0)?.itemView
                                playContainer = childrenView?.findViewById<DramaFrameLayout>(R.id.playContainer)
                            }else if ((rect.top < 360.dpToPx()) && listMultipleFirst.size > 4){
                                multipleDramaBean = listMultipleFirst[3]
                                var recyclerView = itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                                var childrenView = recyclerView?.findViewHolderForLayoutPosition(3)?.itemView
                                playContainer = childrenView?.findViewById<DramaFrameLayout>(R.id.playContainer)
                            }else if ((rect.top < 520.dpToPx()) && listMultipleFirst.size > 7){
                                multipleDramaBean = listMultipleFirst[6]
                                var recyclerView = itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                                var childrenView = recyclerView?.findViewHolderForLayoutPosition(6)?.itemView
                                playContainer = childrenView?.findViewById<DramaFrameLayout>(R.id.playContainer)
                            }
                        }

                        if ((multipleDramaBean != null) && playContainer != null){
                            debugLog("playDrama itemPosition = $itemPosition,  rootMultiple","CQM")
                            return
                        }

                    }

                    // A double row qualifies only when its top is not clipped at all and more than
                    // 80% of it shows; the first child cell supplies the container.
                    if (rootDouble != null && rect.top == 0 && scale > 0.8f  && dramaItem != null)  {
                        val listDouble = (dramaItem as? DramaListDoubleBean)?.listDouble
                        var recyclerView = itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                        var childrenView = recyclerView?.findViewHolderForLayoutPosition(0)?.itemView
                        playContainer = childrenView?.findViewById<DramaFrameLayout>(R.id.playContainer)
                        if(!listDouble.isNullOrEmpty() && playContainer != null){
                            debugLog("playDrama itemPosition = $itemPosition, rootDouble","CQM")
                            return
                        }

                    }
                }
            }
        } catch (err: Exception) {
          err.printStackTrace()
        }

    }

}
