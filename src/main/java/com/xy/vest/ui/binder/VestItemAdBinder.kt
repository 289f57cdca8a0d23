/*
 * Binds a feed ad list row by handing VestManager.showFeedAd, when set, the activity, the row's
 * adContainer, adName and a width. Nothing from the bound VestFeedAdBean is used, and a missing
 * handler leaves the row blank.
 */
package com.xy.vest.ui.binder

import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestItemAdBinding
import com.xy.vest.ad.VestFeedAdParam
import com.xy.vest.bean.VestFeedAdBean
import com.xy.vest.manager.VestManager
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.xy.xframework.extensions.getScreenWidthDp

class VestItemAdBinder(
    var activity: AppCompatActivity,
    var adName: String
) : BaseBindingItemBinder<VestFeedAdBean, VestItemAdBinding>() {

    override fun getLayoutId(): Int = R.layout.vest_item_ad

    override fun convert(holder: BaseDataBindingHolder<VestItemAdBinding>, item: VestFeedAdBean) {
        holder.dataBinding?.apply {
            VestManager.showFeedAd?.invoke(
                VestFeedAdParam().also { param ->
                    param.activity = activity
                    param.adContainer = adContainer
                    param.adName = adName
                    // The screen width in dp is cut to an Int before 24 is taken off. For example,
                    // a 360.7 dp screen gives 360, so the width is 336.
                    param.widthDp = context.getScreenWidthDp().toInt() - 24
                    // Height 0 is passed on as is. How it is read is up to the showFeedAd handler.
                    param.heightDp = 0
                }
            )
        }
    }
}
