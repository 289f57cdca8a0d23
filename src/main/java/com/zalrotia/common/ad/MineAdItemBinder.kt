/*
 * Item binder that shows the ad named adName in each row's adContainer. Before showing the ad, it
 * sets the owner as the row's view-tree lifecycle owner and resolves an activity from it.
 */
package com.zalrotia.common.ad

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.zalrotia.common.bean.FeedAdBean
import com.zalrotia.common.databinding.ItemFeedAdByMineBinding
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.getScreenWidthDp

class MineAdItemBinder(private val owner: LifecycleOwner, var adName: String)
    : BaseBindingItemBinder<FeedAdBean, ItemFeedAdByMineBinding>() {

    override fun convert(
        holder: BaseDataBindingHolder<ItemFeedAdByMineBinding>,
        item: FeedAdBean
    ) {
        val binding = holder.dataBinding ?: return
        binding.root.setViewTreeLifecycleOwner(owner)
        // AppCompatActivity is a FragmentActivity, so it matches the first branch; any other kind
        // of owner leaves the row without an ad.
        val activity = when (owner) {
            is FragmentActivity -> owner
            is Fragment -> owner.requireActivity()
            else -> return
        }
        // Recomputed on every bind from the screen width in dp minus 24; for example, 392 dp gives
        // 368.
        val adWidth = context.getScreenWidthDp().toInt() - 24
        AdManager.showFeedAd(activity, binding.adContainer, adName, adWidth)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_feed_ad_by_mine
    }
}
