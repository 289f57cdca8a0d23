/*
 * Fills each row of the recently browsed drama list from a RecentlyBrowserDramaBean: the rounded
 * cover loaded with Glide, a shortened title, total and watched episode text, and one label chosen
 * from the bonus amount or the type text. The convert method writes the whole row on every bind,
 * so each view's visibility is set in both branches. A tap calls jumpDramaDetail, which opens the
 * drama detail route with videoId, videoSourceCode and exposedTypeFrom "3".
 */
package com.zalrotia.hlvideo.ui.home.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.common.MyApplication
import com.zalrotia.common.databinding.ItemDramaHistoryListBinding
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.RecentlyBrowserDramaBean
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.ellipsizeCut
import com.cyvozo.ext.setRoundCorner
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setSingleClick

class DramaHistoryAdapter : XThemeBaseAdapter<RecentlyBrowserDramaBean, ItemDramaHistoryListBinding>(R.layout.item_drama_history_list) {

    override fun convert(holder: BaseDataBindingHolder<ItemDramaHistoryListBinding>, item: RecentlyBrowserDramaBean) {
        // The safe call skips the whole block when bind returns no binding.
        val binding = DataBindingUtil.bind<ItemDramaHistoryListBinding>(holder.itemView)

        binding?.apply {
            // Spacer views appear only at the list edges. With 5 items, firstView shows at
            // position 0 and lastView at position 4; with one item both show.
            firstView.visibility = if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
            lastView.visibility = if (holder.layoutPosition == data.size - 1) View.VISIBLE else View.GONE
            // 设置海报
            imgDramaMainCover.setRoundCorner(12f)
            Glide.with(MyApplication.instance)
                .asDrawable()
                .load(item.videoImg)
                .dontAnimate()
                .into(imgDramaMainCover)

            // The title goes through ellipsizeCut with 6 before display.
            tvTitle.text = item.videoTitle?.ellipsizeCut(6)
            tvTotal.text = "${item.videoTotal}集全"
            tvWatched.text = "观看到第${item.videoCurrentEpisode}集"
            // A null or non-numeric videoBonus such as "abc" becomes 0.0, which hides the money
            // label.
            val videoBonus = item.videoBonus?.toDoubleOrNull() ?: 0.0
            // The bonus label needs both a positive amount and money_label_show_switch equal to 1.
            // For example, "1.5" with the switch at 1 shows moneyLayout and hides tvType.
            if (videoBonus > 0.0 && DataStoreManager.functionSwitchBean.money_label_show_switch == 1) {
                moneyLayout.visibility = View.VISIBLE
                tvType.visibility = View.GONE
                tvMoney.text =  "最多赚${item.videoBonus.format2F()}元"

            } else {
                moneyLayout.visibility = View.GONE
                // When there is no bonus, tvType shows only for non-blank videoType text. Views
                // are recycled, so leaving GONE unset here would keep an earlier row's label.
                if (item.videoType.isNullOrBlank()) {
                    tvType.visibility = View.GONE
                } else {
                    tvType.visibility = View.VISIBLE
                    tvType.text = item.videoType
                }
            }
            // The listener is set again on each bind so that it captures the item currently bound
            // to this row.
            holder.itemView.setSingleClick {
                jumpDramaDetail(item)
            }
        }
    }

    /**
     * 跳转到短剧详情页
     * @param item 短剧数据对象
     */
    private fun jumpDramaDetail(item: RecentlyBrowserDramaBean) {
        "/app/DramaDetailActivity"
            .withParams("dramaId", item.videoId)
            .withParams("sourceType", item.videoSourceCode)
            .withParams("exposedTypeFrom", "3")
            .navigation()
    }
}
