/*
 * Binds DramaBean entries into two-column drama cells. Each cell shows the cover with rounded
 * corners, a corner label image, the episode total and the title. It also shows one of three
 * labels in order of priority: the bonus amount, the videoTag image, or the type text. Tapping the
 * inner container or the root view calls jumpDramaDetail. That method opens the detail route with
 * id, sourceType, exposedTypeFrom "1" and the trackName value at click time.
 */
package com.zalrotia.hlvideo.ui.home.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.common.MyApplication
import com.zalrotia.common.databinding.HaoluItemDramaListDoubleBinding
import com.zalrotia.common.ext.isNull
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaBean
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.setRoundCorner
import com.cyvozo.ext.setUrlWidthHeight
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setSingleClick

/**
 * 短剧列表风格---两列
 */
class DramaStyleDoubleAdapter(var trackName: String?) : XThemeBaseAdapter<DramaBean, HaoluItemDramaListDoubleBinding>(R.layout.haolu_item_drama_list_double) {
    /**
     * The safe call on the binding skips all of the cell setup if bind returns null.
     */
    override fun convert(holder: BaseDataBindingHolder<HaoluItemDramaListDoubleBinding>, item: DramaBean) {
        DataBindingUtil.bind<HaoluItemDramaListDoubleBinding>(holder.itemView)?.apply {

            clCover.setRoundCorner(4F.dpToPx())
            Glide.with(MyApplication.instance)
                .asDrawable()
                .load(item.coverImage)
                .dontAnimate()
                .into(ivCover)

            // rightLabelImg wins whenever it is non-null, even if blank. leftLabelImg is used only
            // when rightLabelImg is null.
            val url = item.rightLabelImg ?: item.leftLabelImg
            ivDramaLabel.setUrlWidthHeight(url)
            ivDramaLabel.loadImage(item.rightLabelImg ?: item.leftLabelImg)
            val videoBonus = item.videoBonus?.toDoubleOrNull() ?: 0.0
            // A positive parsed bonus with money_label_show_switch at 1 takes priority. For
            // example, with videoBonus "0" and videoTag set, the tag image shows instead.
            if (videoBonus > 0.0 && DataStoreManager.functionSwitchBean.money_label_show_switch == 1) {
                moneyLayout.visibility = View.VISIBLE
                tvType.visibility = View.GONE
                tvMoney.text = "最多赚${item.videoBonus.format2F()}元"
            } else {
                moneyLayout.visibility = View.GONE
                // When isNull holds for videoTag, the cell falls back to type text, which shows
                // only if it is non-blank.
                if (item.videoTag.isNull()) {
                    imgDramaLabel.visibility = View.GONE
                    if (item.type.isNullOrBlank()) {
                        tvType.visibility = View.GONE
                    } else {
                        tvType.visibility = View.VISIBLE
                        tvType.text = item.type
                    }
                } else {
                    // A tag image and type text never show together.
                    tvType.visibility = View.GONE
                    imgDramaLabel.visibility = View.VISIBLE
                    imgDramaLabel.loadImage(item.videoTag)
                }
            }
            tvTotal.text = "${item.total}集全"
            tvTitle.text = item.title

            // Both clItem and root get the same listener, so a tap anywhere on the cell opens the
            // detail.
            clItem.setSingleClick {
                jumpDramaDetail(item)
            }
            root.setSingleClick {
                jumpDramaDetail(item)
            }
        }
    }

    /**
     * trackName is a var read at click time, so later changes reach clicks on rows already bound.
     */
    private fun jumpDramaDetail(item: DramaBean) {
        //短剧详情
        "/app/DramaDetailActivity"
            .withParams("dramaId", item.id)
            .withParams("sourceType", item.sourceType)
            .withParams("exposedTypeFrom", "1")
            .withParams("trackSortName", trackName)
            .navigation()
    }

}
