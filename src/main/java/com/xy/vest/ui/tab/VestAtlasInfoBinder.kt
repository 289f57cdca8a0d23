/*
 * Binds a VestImageTextListBean row by giving its nested atlasRecyclerView a new
 * VestAtlasInfoAdapter filled with the bean's list.
 */
package com.xy.vest.ui.tab

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestItemAtlasBinding
import com.xy.vest.bean.VestImageTextListBean
import com.xy.vest.ui.activity.BaseBindingItemBinder

class VestAtlasInfoBinder :
    BaseBindingItemBinder<VestImageTextListBean, VestItemAtlasBinding>() {

    override fun getLayoutId(): Int {
       return R.layout.vest_item_atlas
    }

    override fun convert(
        holder: BaseDataBindingHolder<VestItemAtlasBinding>,
        item: VestImageTextListBean
    ) {

        holder.dataBinding?.run {
            // A new adapter is built on every bind, so a recycled row never keeps the cards of the
            // item it showed before.
            atlasRecyclerView.adapter = VestAtlasInfoAdapter().apply {
                 setList(item.list)
            }
        }
    }
}
