/*
 * Item binder that shows the ad named adName in each list row's adContainer. convert sets the
 * given LifecycleOwner as the row's view-tree owner, resolves an activity from it, and asks
 * AdManager to show the ad at adWidth. Show and close events are only logged with the row
 * position.
 */
package com.zalrotia.common.ad

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.zalrotia.common.bean.FeedAdBean
import com.zalrotia.common.databinding.ItemFeedAdBinding
import com.zalrotia.freehappy.R
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.pxToDp

class FeedAdItemBinder(var adName: String, private val owner: LifecycleOwner)
    : BaseBindingItemBinder<FeedAdBean, ItemFeedAdBinding>() {

    /**
     * Width override; any value of 0 or less falls back to the screen width in dp minus 24, so a
     * screen that converts to 360 dp gives 336.
     */
    var mAdWidth = -1
    private val adWidth get() :Int {
        return if (mAdWidth > 0) mAdWidth else (DeviceInfo.screenWidth.toInt().pxToDp() - 24)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemFeedAdBinding>,
        item: FeedAdBean
    ) {
        // Captured once, so the log lambdas report the position at bind time even if the row moves
        // later.
        val position = holder.adapterPosition
        debugLog("convert, position=$position", "addAdItem")
        val binding = holder.dataBinding ?: return
        binding.root.setViewTreeLifecycleOwner(owner)
        // An owner that is neither an activity nor a fragment leaves the row without an ad, and
        // requireActivity throws if the fragment is not attached.
        val activity = when (owner) {
            is AppCompatActivity -> owner
            is Fragment -> owner.requireActivity()
            else -> return
        }
        AdManager.showFeedAd(activity, binding.adContainer, adName, adWidth, 0, onAdShow = { result, adId ->
            debugLog("onShow result=$result, adId=$adId, position=$position", "addAdItem")
        }, onAdClose = {
            debugLog("onAdClosed position=$position", "addAdItem")
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.item_feed_ad
    }
}
