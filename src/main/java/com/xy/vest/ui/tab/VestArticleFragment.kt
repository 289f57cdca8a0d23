/*
 * Shows a hot article list and a short-video article list on one screen, with two tab labels
 * deciding which RecyclerView is visible. Both lists are requested together on start and on
 * pull-to-refresh. Each LiveData observer stops the refresh spinner, may interleave ad
 * placeholders, and hands the mixed list to its own FuncItemInfoAdapter. That adapter sends
 * article beans to ItemArticleBinder and placeholders to VestItemAdBinder, and tapping an article
 * opens a detail route with its title, image and content.
 */
package com.xy.vest.ui.tab

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestItemArticleListBinding
import com.zalrotia.vest.databinding.VestReviewDramaInfoTabFragmentBinding
import com.cyvozo.ext.launchCatch
import com.cyvozo.ext.withParams
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.bean.UserCenterFuncBean
import com.xy.vest.bean.VestFeedAdBean
import com.xy.vest.bean.VestImageTextBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestManager
import com.xy.vest.manager.VestRouterManager
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.xy.vest.ui.binder.VestItemAdBinder
import com.xy.vest.ui.vm.VestReviewDramaInfoViewModel
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import kotlinx.coroutines.delay

/**
 * 资讯
 */
class VestArticleFragment :
    VestBaseFragment<VestReviewDramaInfoTabFragmentBinding, VestReviewDramaInfoViewModel>() {

    /**
     * Created in initView and nullable, so the observers use ?. and skip setList while an adapter
     * does not exist yet.
     */
    private var mHotArticleAdapter: FuncItemInfoAdapter? = null
    private var mVideoArticleAdapter: FuncItemInfoAdapter? = null

    /**
     * Starts both requests at once; the results come back through mHotArticleData and
     * mVideoArticleData, not as a return value.
     */
    private fun getListData() {
        viewModel.getHotArticleList()
        viewModel.getShortVideoArticleList()
    }

    override fun getLayoutId() = R.layout.vest_review_drama_info_tab_fragment

    override fun initListener() {
        super.initListener()
        // Both lists stay in the layout and a tab click only swaps their visibility; the chosen
        // label becomes 20sp bold in color_333333 and the other 16sp regular in color_666666.
        binding.tvTabHot.setSingleClick {
            binding.rvShortVideo.visibility = View.GONE
            binding.rvHot.visibility = View.VISIBLE

            binding.tvTabHot.setTextColor(resources.getColor(R.color.color_333333))
            binding.tvTabHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            binding.tvTabHot.typeface = Typeface.DEFAULT_BOLD
            binding.tvTabVideo.setTextColor(resources.getColor(R.color.color_666666))
            binding.tvTabVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.tvTabVideo.typeface = Typeface.DEFAULT
        }
        binding.tvTabVideo.setSingleClick {
            binding.rvShortVideo.visibility = View.VISIBLE
            binding.rvHot.visibility = View.GONE

            binding.tvTabHot.setTextColor(resources.getColor(R.color.color_666666))
            binding.tvTabHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.tvTabHot.typeface = Typeface.DEFAULT
            binding.tvTabVideo.setTextColor(resources.getColor(R.color.color_333333))
            binding.tvTabVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            binding.tvTabVideo.typeface = Typeface.DEFAULT_BOLD
        }
        // The observers also end the refresh when data arrives; the call 1500 ms later closes the
        // spinner even if neither list updates. Here it is the refresh layout passed to the
        // listener.
        binding.infoRefreshLayout.setOnRefreshListener {
            getListData()
            lifecycleScope.launchCatch {
                delay(1500L)
                it.finishRefresh()
            }
        }
    }

    override fun initView() {
        getListData()
        mHotArticleAdapter = FuncItemInfoAdapter(requireActivity() as AppCompatActivity)
        binding.rvHot.adapter = mHotArticleAdapter
        // Item animations are off, so replacing the whole list on refresh redraws without
        // animating each row.
        binding.rvHot.itemAnimator = null

        mVideoArticleAdapter = FuncItemInfoAdapter(requireActivity() as AppCompatActivity)
        binding.rvShortVideo.adapter = mVideoArticleAdapter
        binding.rvShortVideo.itemAnimator = null

        // A failure to switch the status bar to dark icons is printed and ignored, and the rest of
        // view setup still runs.
        try {
            StatusBarUtil.setStatusBarDarkTheme(requireActivity(), true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.mHotArticleData.observe(this) {
            binding.infoRefreshLayout.finishRefresh()
            val resultList = ArrayList<Any>()

            val adConfig = VestDataStoreManager.getVestAdConfig()
            // With ads on, a VestFeedAdBean follows every adPosition-th article. With the default
            // interval of 3 and 7 articles the list is a1 a2 a3 ad a4 a5 a6 ad a7, nine entries.
            // No ad follows a final partial group.
            if (VestManager.isShowAd(getPageCode())) {
                val adPosition = adConfig?.infoPageShowFeedAdIntervalLines ?: 3
                for (index in it.indices) {
                    resultList.add(it[index])
                    if ((index + 1) % adPosition == 0) {
                        resultList.add(VestFeedAdBean())
                    }
                }
            } else {
                resultList.addAll(it)
            }
            mHotArticleAdapter?.setList(resultList)
        }

        viewModel.mVideoArticleData.observe(this) {
            binding.infoRefreshLayout.finishRefresh()
            val resultList = ArrayList<Any>()

            if (VestManager.isShowAd(getPageCode())) {
                val adConfig = VestDataStoreManager.getVestAdConfig()
                val adPosition = adConfig?.infoPageShowFeedAdIntervalLines ?: 3
                for (index in it.indices) {
                    resultList.add(it[index])
                    if ((index + 1) % adPosition == 0) {
                        resultList.add(VestFeedAdBean())
                    }
                }
            } else {
                resultList.addAll(it)
            }
            mVideoArticleAdapter?.setList(resultList)
        }
    }

    /**
     * BaseBinderAdapter picks a binder by each item's class, so the List<Any> built by the
     * observers shows articles and ad placeholders in one RecyclerView.
     */
    class FuncItemInfoAdapter(var requireActivity: AppCompatActivity) :
        BaseBinderAdapter() {

        init {
            setHasStableIds(true)
            addItemBinder(VestImageTextBean::class.java, ItemArticleBinder(requireActivity))
            addItemBinder(
                VestFeedAdBean::class.java,
                VestItemAdBinder(requireActivity, "过审包-资讯-信息流广告")
            )
        }

        /**
         * For function items the sum is computed as Long, so hashCode -5 at position 2 gives
         * 2147483644. Any other item at position 0 gets -2147483648. A position outside the data
         * falls back to the bare position.
         */
        override fun getItemId(position: Int): Long {
            // Function items and all other items take ids from separate ranges
            return try {
                val item = data[position]
                if (item is UserCenterFuncBean) {
                    item.itemCode.hashCode() + Int.MAX_VALUE.toLong() + position
                } else {
                    position + Int.MIN_VALUE.toLong()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                position.toLong()
            }
        }
    }

    /**
     * Shows one VestImageTextBean as a text-only row; its image is not displayed here but is
     * passed to the detail screen on click.
     */
    class ItemArticleBinder(var requireActivity: AppCompatActivity) :
        BaseBindingItemBinder<VestImageTextBean, VestItemArticleListBinding>() {

        override fun getLayoutId(): Int {
            return R.layout.vest_item_article_list
        }

        override fun convert(
            holder: BaseDataBindingHolder<VestItemArticleListBinding>,
            item: VestImageTextBean
        ) {
            holder.dataBinding?.run {
                articleContent.text = item.content
                articleTitle.text = item.title
                rootLayout.setOnClickListener {
                    VestRouterManager.navigation(
                        "/vest/ReviewArticleDetailActivity".withParams(
                            "articleTitle",
                            item.title
                        ).withParams(
                            "articleMainImage", item.image
                        ).withParams(
                            "articleContent", item.content
                        )
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getPageName(): String = "过审包-资讯页"

    /**
     * Both observers pass this to VestManager.isShowAd, which decides whether ad placeholders are
     * inserted.
     */
    override fun getPageCode(): String = "vestArticlePage"
}
