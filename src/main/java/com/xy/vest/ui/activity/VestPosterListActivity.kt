/*
 * Loads an article list, gives each article a random read count for display, and packs the
 * articles two to a row. It inserts a feed-ad placeholder after every configured number of rows,
 * then hands the mixed list to the page adapter. All of this runs inside the request callback
 * started from initView, so the list is built once each time the view is set up.
 */
package com.xy.vest.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestActivityPosterListBinding
import com.xy.network.ext.request
import com.xy.vest.base.VestBaseActivity
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.bean.VestFeedAdBean
import com.xy.vest.bean.VestImageTextBean
import com.xy.vest.bean.VestImageTextListBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.network.VestRequest
import java.text.DecimalFormat
import kotlin.random.Random
import kotlinx.coroutines.Job

/**
 * 海报列表页
 */
@Route(path = "/vest/VestPosterListActivity")
class VestPosterListActivity : VestBaseActivity<VestActivityPosterListBinding, VestBaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.vest_activity_poster_list
    }

    override fun getPageCode(): String {
        return "vestPosterListPage"
    }

    override fun getPageName(): String {
        return "过审包-海报推荐列表页"
    }

    var job: Job? = null

    override fun initView() {
        super.initView()
        getTitleBarView()?.setTitle("官方推荐")
        val adapter = PosterBinderAdapter(this)
        binding.recyclerView.adapter = adapter
        var mFormat = DecimalFormat("#.#")
        var mRandom = Random(System.currentTimeMillis())
        // The callback changes the returned list: each item is removed as it is grouped, so the
        // list is empty afterwards. A null response skips grouping and sets an empty list.
        VestRequest.getArticleList("7").request {
            it?.forEach {
                // Picks a value in [100, 1000) and formats it with at most one decimal, e.g.
                // 537.46 becomes "537.5".
                it.readCount =
                    mFormat.format(mRandom.nextDouble(100.00, 1000.00)).toString()
            }
            val list = arrayListOf<Any>()
            var list1 = arrayListOf<VestImageTextBean>()
            var index = 0
            var remainder = 0
            // Group the articles two per row, inserting a feed ad every N rows
            while (!it.isNullOrEmpty()) {
                val data = it.removeFirst()
                data.layoutPosition = index
                index++
                list1.add(data)
                // Holds the first item of a pair unless it was the last article, so an odd count
                // ends with a one-item row.
                if (list1.size < 2 && !it.isEmpty()) {
                    continue
                } else {
                    val vestImageTextListBean = VestImageTextListBean()
                    vestImageTextListBean.list = list1
                    list.add(vestImageTextListBean)
                    list1 = arrayListOf()
                    remainder++
                    val mod =
                        VestDataStoreManager.getVestAdConfig()?.posterPageShowFeedAdIntervalLines ?: 0
                    // The interval is read again for every row, and 0 or a missing config turns
                    // ads off. With 5 articles and interval 2 the result is [0,1], [2,3], ad, [4].
                    if (mod > 0 && remainder % mod == 0) {
                        val vestFeedAdBean = VestFeedAdBean()
                        list.add(vestFeedAdBean)
                    }
                }
            }
            adapter.setList(list)
        }
    }

}
