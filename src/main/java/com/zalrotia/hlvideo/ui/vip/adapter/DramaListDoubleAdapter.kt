/*
 * Binds each VideoData item into a drama list row with a lock icon, a rounded cover loaded through
 * Glide and a shortened title. A click either routes to /app/DramaDetailActivity with the item's
 * id, its source code and exposedTypeFrom "2", or passes tipsContent to o.i. Both constructor
 * values are mutable properties, so reassigning them affects rows bound or clicked later.
 */
package com.zalrotia.hlvideo.ui.vip.adapter

import android.view.View

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.common.MyApplication
import com.zalrotia.common.databinding.ItemDramaListVipDoubleBinding
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.VideoData
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.ellipsizeCut
import com.cyvozo.ext.setRoundCorner
import com.xy.xframework.extensions.setSingleClick

import f.k.a.o

class DramaListDoubleAdapter(var unlockedFlag: Int?, var tipsContent: String?) :
    XThemeBaseAdapter<VideoData, ItemDramaListVipDoubleBinding>(R.layout.item_drama_list_vip_double) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDramaListVipDoubleBinding>,
        item: VideoData
    ) {
        DataBindingUtil.bind<ItemDramaListVipDoubleBinding>(holder.itemView)?.apply {
            // Both branches set visibility, so a recycled holder never keeps the edge view from
            // its old position; with a single item, firstView and lastView both show.
            firstView.visibility = if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
            lastView.visibility = if (holder.layoutPosition == data.size - 1) View.VISIBLE else View.GONE
            // Only 0 hides the lock, so null or any other value keeps it visible.
            imgLock.visibility = if (unlockedFlag == 0) View.GONE else View.VISIBLE
            imgCoverMain.setRoundCorner(12f)
            Glide.with(MyApplication.instance)
                .asDrawable()
                .load(item.videoImg)
                .dontAnimate()
                .into(imgCoverMain)
            tvTitle.text = item.videoTitle?.ellipsizeCut(8)
            // unlockedFlag is read when the click fires, not at bind time; only exactly 1
            // navigates, so null, 0 or 2 all fall to the else branch.
            holder.itemView.setSingleClick {
                if (unlockedFlag == 1) {
                    "/app/DramaDetailActivity".withParams(
                        "dramaId", item.videoId
                    ).withParams(
                        "sourceType", item.videoSourceCode
                    ).withParams(
                        "exposedTypeFrom", "2"
                    ).navigation()
                } else {
                    o.i(tipsContent)
                }
            }
        }
    }
}
