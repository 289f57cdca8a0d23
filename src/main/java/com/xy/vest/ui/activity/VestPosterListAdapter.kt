/*
 * Binds one grouped row. Each convert builds a new VestPosterAdapter holding that row's articles
 * and attaches it to the item's nested rvList, so a recycled view gets a fresh adapter for its new
 * row.
 */
package com.xy.vest.ui.activity

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestItemPosterListBinding
import com.xy.vest.bean.VestImageTextListBean
import com.xy.vest.ui.tab.VestPosterAdapter

class VestPosterListAdapter : BaseBindingItemBinder<VestImageTextListBean, VestItemPosterListBinding>() {
    override fun getLayoutId(): Int = R.layout.vest_item_poster_list

    override fun convert(holder: BaseDataBindingHolder<VestItemPosterListBinding>, item: VestImageTextListBean) {
        holder.dataBinding?.run {
            val adapter = VestPosterAdapter()
            adapter.setList(item.list)
            rvList.adapter = adapter
        }
    }

}
