/*
 * Binds ReviewDramaDetailBean items into the double-style drama card layout. convert fills the
 * cover image, five-star badge, video-type tag, episode count and title. It also makes both the
 * inner click area and the whole card open the drama detail page through the router, using the
 * item's id.
 */
package com.xy.vest.ui.binder

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestHaoluItemDramaListDoubleBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.setRoundCorner
import com.cyvozo.ext.withParams
import com.xy.vest.bean.ReviewDramaDetailBean
import com.xy.vest.manager.VestRouterManager
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

class VestReviewDramaStyleDoubleAdapter() :
    XThemeBaseAdapter<ReviewDramaDetailBean, VestHaoluItemDramaListDoubleBinding>(R.layout.vest_haolu_item_drama_list_double) {

    /**
     * Builds the detail route with the drama's id as the dramaUniqueId parameter and passes it to
     * VestRouterManager for navigation.
     */
    private fun jumpDramaDetail(dramaBean: ReviewDramaDetailBean) {
        VestRouterManager.navigation(
            "/vest/DramaDetailPageActivity".withParams(
                "dramaUniqueId", dramaBean.id
            )
        )
    }

    override fun convert(
        holder: BaseDataBindingHolder<VestHaoluItemDramaListDoubleBinding>,
        item: ReviewDramaDetailBean
    ) {
        val binding = DataBindingUtil.bind<VestHaoluItemDramaListDoubleBinding>(holder.itemView)
        binding?.let {
            with(binding) {
                clCover.setRoundCorner(4F.dpToPx())
                Glide.with(context).asDrawable().load(item.videoImg).dontAnimate()
                    .into(binding.ivCover)

                // Only an isFiveStar value of exactly 1 shows the badge, and any other value hides
                // it. Both branches set visibility because rows are recycled and would otherwise
                // keep the previous item's badge state.
                if (item.isFiveStar != 1) {
                    ivStarLabel.visibility = View.GONE
                } else {
                    ivStarLabel.visibility = View.VISIBLE
                    ivStarLabel.setImageResource(R.drawable.vest_icon_star_label)
                }
                ivPlay.visibility = View.GONE
                ivMask.visibility = View.GONE

                // 显示视频标签
                if (item.videoType.isNullOrBlank()) {
                    tvVideoType.visibility = View.GONE
                } else {
                    tvVideoType.visibility = View.VISIBLE
                    tvVideoType.text = item.videoType
                }
                // The episode count is followed by a fixed suffix, so totalSet 30 gives "30集全".
                tvTotalSet.text = "${item.totalSet}集全"
                tvTitle.text = item.videoTitle
                llClick.setSingleClick {
                    jumpDramaDetail(item)
                }
                // Both llClick and the root navigate, so a tap anywhere on the card opens the same
                // detail page.
                root.setSingleClick {
                    jumpDramaDetail(item)
                }

            }
        }
    }

}
