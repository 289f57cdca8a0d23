/*
 * Builds the poster tab. It fetches the article list once, shows its first three items through
 * topAdapter and pages the rest six at a time through adapter, and optionally adds a feed ad. The
 * list and subListIndex are shared by the request callback and the refresh button, so refresh has
 * no data until the request returns.
 */
package com.xy.vest.ui.tab

import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestFragmentPosterBinding
import com.xy.network.ext.request
import com.xy.vest.ad.VestFeedAdParam
import com.xy.vest.base.VestBaseFragment
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.bean.VestImageTextBean
import com.xy.vest.manager.VestManager
import com.xy.vest.manager.VestRouterManager
import com.xy.vest.network.VestRequest
import com.xy.xframework.extensions.getScreenWidthDp
import com.xy.xframework.extensions.setSingleClick
import java.text.DecimalFormat
import kotlin.random.Random

class VestPosterFragment :
    VestBaseFragment<VestFragmentPosterBinding, VestBaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.vest_fragment_poster
    override fun getPageName(): String = "过审包-海报"
    override fun getPageCode(): String = "vestPosterPage"
    private var topAdapter: VestPosterTopAdapter? = null
    private var adapter: VestPosterAdapter? = null
    private var list: List<VestImageTextBean> = ArrayList()
    /**
     * Start of the next page in list. It resets to 3 because items 0 to 2 go to topAdapter.
     */
    private var subListIndex = 3

    override fun initView() {
        super.initView()
        topAdapter = VestPosterTopAdapter()
        binding.rvList.adapter = topAdapter

        adapter = VestPosterAdapter()
        binding.rvTop.adapter = adapter

        binding.arrowView.setSingleClick {
            VestRouterManager.navigation("/vest/VestPosterListActivity")
        }
        binding.llRefresh.setSingleClick {
            // 对list进行分页，给adapter设置list
            val pageSize = 6
            val pageList: List<VestImageTextBean>

            // Example with 14 items: index 3 gives items 3-8 and moves to 9. On the next tap 9+6
            // exceeds 14, so items 9-13 show and the index resets to 3.
            if (list.size >= (subListIndex + pageSize)) {
                // 还有更多数据
                pageList = list.subList(subListIndex, subListIndex + pageSize)
                subListIndex += pageSize
            } else {
                // 最后一页，包含剩余数据
                pageList = list.subList(subListIndex.coerceAtMost(list.size), list.size)
                // 重置subListIndex以便下次从头开始
                subListIndex = 3
            }
            adapter?.setList(pageList)
        }
        VestRequest.getArticleList("7").request {
            val formatter = DecimalFormat("#.#")
            val random = Random(System.currentTimeMillis())
            // Each item's readCount is overwritten with a random value from 100 up to but not
            // including 1000, with at most one decimal digit.
            it?.forEach { item ->
                val randomNumber = random.nextDouble(100.0, 1000.0)
                item.readCount = formatter.format(randomNumber).toString()
            }
            // A null or empty response leaves both lists and the paging state unchanged.
            if (it != null && it.isNotEmpty()) {
                val top = if (it.size >= 3) {
                    it.subList(0, 3)
                } else {
                    it
                }
                topAdapter?.setList(top)

                // 安全地处理subList操作，避免IndexOutOfBoundsException
                list = it
                // Unlike the refresh handler, a full first page does not advance subListIndex, so
                // the first refresh tap shows items 3-8 again.
                subListIndex = 3

                // 对list进行分页，给adapter设置list
                val pageSize = 6
                val pageList: List<VestImageTextBean> = if (list.size >= (subListIndex + pageSize)) {
                    // 还有更多数据
                    list.subList(subListIndex, subListIndex + pageSize)
                } else {
                    // 最后一页，包含剩余数据
                    list.subList(subListIndex.coerceAtMost(list.size), list.size).also { subListIndex = 3 }
                }
                adapter?.setList(pageList)
            }
        }
        // The ad is shown only when showFeedAd is set; its width is the screen width in dp minus
        // 40.
        VestManager.showFeedAd?.let {
            it(VestFeedAdParam().apply {
                this.activity = requireActivity()
                this.adContainer = binding.adContainer
                this.adName="过审包-海报列表-信息流广告"
                this.widthDp=requireContext().getScreenWidthDp().toInt()-40
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
