/*
 * Renders a ReviewDramaListMultipleFirstBean row as a nested list. Each bind gives the row's
 * recycler view a new VestReviewDramaStyleMultipleAdapter filled with listMultipleFirst.
 * Separately, once the owner is resumed, it marks the first six entries as shown.
 */
package com.xy.vest.ui.binder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestReviewDramaListBinderMultipleFirstBinding
import com.xy.vest.bean.ReviewDramaListMultipleFirstBean
import com.xy.vest.ui.activity.BaseBindingItemBinder

/**
 * mLifecycleOwner supplies the coroutine scope for the shown-flag update, and trackSortName is
 * passed unchanged to each nested adapter.
 */
class VestReviewDramaListMultipleBinderFirst constructor(var mLifecycleOwner: LifecycleOwner, var trackSortName:String?) :
    BaseBindingItemBinder<ReviewDramaListMultipleFirstBean, VestReviewDramaListBinderMultipleFirstBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.vest_review_drama_list_binder_multiple_first
    }

    override fun convert(
        holder: BaseDataBindingHolder<VestReviewDramaListBinderMultipleFirstBinding>,
        data: ReviewDramaListMultipleFirstBean
    ) {
        holder.dataBinding?.apply {
            val recyclerView = recyclerView
            val drawAdapter = VestReviewDramaStyleMultipleAdapter(trackSortName)
            // The coroutine waits for the resumed state and is cancelled with the owner. It only
            // turns isShow on, never off, and skips indexes 6 and up, so a 10-item list gets items
            // 0 to 5 marked.
            mLifecycleOwner.lifecycleScope.launchWhenResumed {
                // Mark the first six items as shown
                data.listMultipleFirst.forEachIndexed { index, reviewDramaDetailBean ->
                    if (index < 6 && !reviewDramaDetailBean.isShow) {
                        reviewDramaDetailBean.isShow = true
                    }
                }
            }
            drawAdapter.setList(data.listMultipleFirst)
            recyclerView.adapter = drawAdapter
        }
    }
}
