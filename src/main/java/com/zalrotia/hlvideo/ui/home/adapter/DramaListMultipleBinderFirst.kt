package com.zalrotia.hlvideo.ui.home.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.zalrotia.common.databinding.HaoluDramaListBinderMultipleFirstBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaListMultipleFirstBean
import com.zalrotia.hlvideo.ui.home.DramaHomeViewModel

/**
 * 短剧多列列表的第一条：顶部的观看记录（最近看过的短剧）和前 12 部短剧的多列卡片
 */
class DramaListMultipleBinderFirst(
    var viewModel: DramaHomeViewModel,
    var mLifecycleOwner: LifecycleOwner,
    var trackSortName: String?,
) : BaseBindingItemBinder<DramaListMultipleFirstBean, HaoluDramaListBinderMultipleFirstBinding>() {

    private val mHistoryAdapter = DramaHistoryAdapter()
    private var mHistoryView: RecyclerView? = null

    init {
        // 观看记录：每次拉到第一页的历史（viewModel.getDramaHistoryList）都刷新顶部的记录条
        viewModel.mHistoryBean.observe(mLifecycleOwner) { showHistory() }
        LiveEventBusKey.UPDATE_HISTORY_LIST.getBoolean().observe(mLifecycleOwner) { showHistory() }
    }

    private fun showHistory() {
        val list = viewModel.mHistoryBean.value?.list
        mHistoryAdapter.setList(list)
        mHistoryView?.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun getLayoutId(): Int = R.layout.haolu_drama_list_binder_multiple_first

    override fun convert(holder: BaseDataBindingHolder<HaoluDramaListBinderMultipleFirstBinding>, data: DramaListMultipleFirstBean) {
        holder.dataBinding?.apply {
            mHistoryView = rvHistory
            rvHistory.adapter = mHistoryAdapter
            showHistory()

            recyclerView.itemAnimator = null
            val adapter = DramaStyleMultipleAdapter(trackSortName)
            mLifecycleOwner.lifecycleScope.launchWhenResumed {
                // 前 6 部算作已曝光
                data.listMultipleFirst.forEachIndexed { index, dramaBean ->
                    if (index < 6 && !dramaBean.isShow) {
                        dramaBean.isShow = true
                    }
                }
            }
            adapter.setList(data.listMultipleFirst)
            recyclerView.adapter = adapter
        }
    }
}
