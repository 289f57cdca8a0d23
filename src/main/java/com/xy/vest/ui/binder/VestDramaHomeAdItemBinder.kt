/*
 * Binds a full-width feed ad row in the drama home list. Each bind calls VestManager.showFeedAd,
 * if one is set, with the activity, the row's adContainer and adName; if none is set, the row
 * stays empty. The bound VestFeedAdBean is not read.
 */
package com.xy.vest.ui.binder

import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestDramaHomeAdItemBinding
import com.xy.common.device.DeviceInfo
import com.xy.vest.ad.VestFeedAdParam
import com.xy.vest.bean.VestFeedAdBean
import com.xy.vest.manager.VestManager
import com.xy.vest.ui.activity.BaseBindingItemBinder

class VestDramaHomeAdItemBinder(
    var activity: AppCompatActivity,
    var adName: String
) : BaseBindingItemBinder<VestFeedAdBean, VestDramaHomeAdItemBinding>() {

    override fun getLayoutId(): Int = R.layout.vest_drama_home_ad_item

    override fun convert(holder: BaseDataBindingHolder<VestDramaHomeAdItemBinding>, item: VestFeedAdBean) {
        holder.dataBinding?.apply {
            VestManager.showFeedAd?.invoke(
                VestFeedAdParam().also { param ->
                    param.activity = activity
                    param.adContainer = adContainer
                    param.adName = adName
                    // Uses the whole screen width from DeviceInfo, cut to an Int, with no margin
                    // taken off.
                    param.widthDp = DeviceInfo.getScreenWidth().toInt()
                    // Passes 0 for the height. What 0 means is left to the showFeedAd handler.
                    param.heightDp = 0
                }
            )
        }
    }
}
