/*
 * Binds the top poster items. Each row loads the item's image with rounded corners and takes a
 * ranked background chosen by its holder position, and a tap opens the poster detail screen for
 * that item.
 */
package com.xy.vest.ui.tab

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestItemPosterTopBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.loadImage
import com.xy.vest.bean.VestImageTextBean
import com.xy.vest.ui.activity.VestPosterDetailActivity
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

class VestPosterTopAdapter : XThemeBaseAdapter<VestImageTextBean, VestItemPosterTopBinding>(R.layout.vest_item_poster_top) {

    override fun convert(
        holder: BaseDataBindingHolder<VestItemPosterTopBinding>,
        item: VestImageTextBean
    ) {
        holder.dataBinding?.apply {
            ivImg.loadImage(item.image, radius = 8.dpToPx())

            // Only positions 0 to 2 set a background; any other position keeps the background the
            // row already has. The fragment passes this adapter at most three items.
            when (holder.layoutPosition) {
                0 -> {
                    clRoot.setBackgroundResource(R.drawable.vest_poster_top1)
                }

                1 -> {
                    clRoot.setBackgroundResource(R.drawable.vest_poster_top2)
                }

                2 -> {
                    clRoot.setBackgroundResource(R.drawable.vest_poster_top3)
                }
            }

            clRoot.setSingleClick {
                VestPosterDetailActivity.start(holder.itemView.context, item)
            }
        }
    }
}
