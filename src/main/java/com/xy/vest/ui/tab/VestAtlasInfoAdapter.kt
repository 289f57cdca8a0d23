/*
 * Fills each atlas card from a VestImageTextBean: the image loads into the cover, the title goes
 * to the description text and the content to the name text.
 */
package com.xy.vest.ui.tab

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestItemAtlasInfoListBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.loadImage
import com.xy.vest.bean.VestImageTextBean
import com.xy.xframework.extensions.dpToPx

class VestAtlasInfoAdapter : XThemeBaseAdapter<VestImageTextBean, VestItemAtlasInfoListBinding>(
     R.layout.vest_item_atlas_info_list
) {
    override fun convert(
        holder: BaseDataBindingHolder<VestItemAtlasInfoListBinding>,
        item: VestImageTextBean
    ) {
        holder.dataBinding?.run {
            imgOceanCover.loadImage(item.image)
            // Only the two top corners are rounded, 8dp each, so the cover meets the text below
            // with a square edge.
            coverLayout.setRadius(8f.dpToPx(), 8f.dpToPx(), 0f, 0f)
            oceanDescText.text = item.title
            oceanNameText.text = item.content
        }
    }
}
