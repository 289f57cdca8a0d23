/*
 * Binds a DramaListDoubleBean as one item of a multi-type list by filling that item's inner
 * RecyclerView with a new DramaStyleDoubleAdapter. The adapter gets this binder's trackSortName
 * and the bean's listDouble.
 */
package com.zalrotia.hlvideo.ui.home.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.zalrotia.common.databinding.HaoluDramaListBinderDoubleBinding
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaListDoubleBean

/**
 * 短剧双列列表
 */

class DramaListDoubleBinder(var trackSortName: String?) : BaseBindingItemBinder<DramaListDoubleBean, HaoluDramaListBinderDoubleBinding>() {

    override fun getLayoutId(): Int = R.layout.haolu_drama_list_binder_double

    override fun convert(holder: BaseDataBindingHolder<HaoluDramaListBinderDoubleBinding>, data: DramaListDoubleBean) {
        holder.dataBinding?.apply {
            // Turning off the item animator stops change animations in the nested list.
            rvDrama.itemAnimator = null
            // A new adapter is built on every bind, so the current trackSortName is used each
            // time.
            val adapter = DramaStyleDoubleAdapter(trackSortName)
            adapter.setList(data.listDouble)
            rvDrama.adapter = adapter
        }
    }

}
