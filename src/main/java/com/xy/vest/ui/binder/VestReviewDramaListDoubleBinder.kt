/*
 * Binds a row that holds a nested RecyclerView showing a ReviewDramaListDoubleBean's listDouble
 * entries.
 */
package com.xy.vest.ui.binder

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestHaoluDramaListBinderDoubleBinding
import com.xy.vest.bean.ReviewDramaListDoubleBean
import com.xy.vest.ui.activity.BaseBindingItemBinder

class VestReviewDramaListDoubleBinder :
    BaseBindingItemBinder<ReviewDramaListDoubleBean, VestHaoluDramaListBinderDoubleBinding>() {

    override fun getLayoutId(): Int = R.layout.vest_haolu_drama_list_binder_double

    override fun convert(holder: BaseDataBindingHolder<VestHaoluDramaListBinderDoubleBinding>, data: ReviewDramaListDoubleBean) {
        holder.dataBinding?.apply {
            // A new adapter is made on every bind, so a recycled row never shows the list from its
            // previous item. The nested view's layout manager is not set here.
            recyclerView.adapter = VestReviewDramaStyleDoubleAdapter().apply {
                setList(data.listDouble)
            }
        }
    }
}
