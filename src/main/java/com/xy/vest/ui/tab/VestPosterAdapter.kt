/*
 * Binds each poster item into its row: the image with rounded corners, the title, the read count
 * with a fixed suffix, and a ranking tag for item positions 0 to 2. Tapping the row opens the
 * poster detail screen for that item.
 */
package com.xy.vest.ui.tab

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestItemPosterBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.loadImage
import com.xy.vest.bean.VestImageTextBean
import com.xy.vest.ui.activity.VestPosterDetailActivity
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

class VestPosterAdapter : XThemeBaseAdapter<VestImageTextBean, VestItemPosterBinding>(R.layout.vest_item_poster) {

    override fun convert(
        holder: BaseDataBindingHolder<VestItemPosterBinding>,
        item: VestImageTextBean
    ) {
        holder.dataBinding?.apply {
            ivImg.loadImage(item.image, radius = 8.dpToPx())
            tvTitle.text = item.title
            tvNum.text = "${item.readCount}万"
            // The tag is hidden first so that a recycled row which last showed a tag is reset. The
            // else branch below hides it again for every other position.
            ivTag.visibility = View.GONE

            // Positions 0, 1 and 2 pick the top1, top2 and top3 tag drawables; any other value
            // leaves the tag hidden.
            when (item.layoutPosition) {
                0 -> {
                    ivTag.visibility = View.VISIBLE
                    ivTag.setBackgroundResource(R.drawable.vest_poster_tag_top1)
                }
                1 -> {
                    ivTag.visibility = View.VISIBLE
                    ivTag.setBackgroundResource(R.drawable.vest_poster_tag_top2)
                }
                2 -> {
                    ivTag.visibility = View.VISIBLE
                    ivTag.setBackgroundResource(R.drawable.vest_poster_tag_top3)
                }
                else -> {
                    ivTag.visibility = View.GONE
                }
            }

            clRoot.setSingleClick {
                VestPosterDetailActivity.start(holder.itemView.context, item)
            }
        }
    }
}
