/*
 * Fills one search list row from a DramaBean with its cover, corner labels, episode count, title
 * and type, then sets a tap that opens the drama detail route when the bean has a non-zero id.
 */
package com.zalrotia.hlvideo.ui.search.adapter

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.zalrotia.common.databinding.ItemSearchCommVideoBinding
import com.zalrotia.common.ext.ellipsizeCut
import com.zalrotia.common.ext.isNull
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaBean
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.setRoundCorner
import com.cyvozo.ext.setUrlWidthHeight
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

import f.k.a.o

/**
 * 搜索页--列表
 */
class SearchCommonItemBinder(val mLifecycleOwner: LifecycleOwner) :
    BaseBindingItemBinder<DramaBean, ItemSearchCommVideoBinding>() {

    override fun getLayoutId(): Int = R.layout.item_search_comm_video

    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchCommVideoBinding>,
        data: DramaBean
    ) {
        // If dataBinding is null, the row is left unbound.
        holder.dataBinding?.apply {
            coverImage.loadImage(data.coverImage)
            clCover.setRoundCorner(8f.dpToPx())
            //左上角标
            ivLeftLabel.setUrlWidthHeight(data.leftLabelImg)
            //右上角标
            ivRightLabel.setUrlWidthHeight(data.rightLabelImg)
            ivLeftLabel.loadImage(data.leftLabelImg)
            ivRightLabel.loadImage(data.rightLabelImg)
            jisuText.text = "${data.total}集全"
            titleText.text = data.title?.ellipsizeCut(8)
            // The Elvis operator only covers null, so a blank type is set as it is, but the
            // visibility rule below then hides it.
            typeText.text = data.type ?: "逆袭"
            val videoTag = data.videoTag
            if (videoTag != null) {
                imgDramaLabel.loadImage(videoTag)
            } else {
                imgDramaLabel.setImageDrawable(null)
            }
            // Type is shown only when it is non-blank and there is no video tag. INVISIBLE rather
            // than GONE keeps its space, so rows line up either way.
            typeText.visibility =
                if (data.type.isNullOrBlank().not() && data.videoTag.isNull()) View.VISIBLE else View.INVISIBLE

            root.setSingleClick {
                // An id of 0 counts as missing, so there is no navigation and the message goes to
                // o.i. exposedTypeFrom is "20" here and "21" in SearchResultItemBinder, the only
                // parameter that differs between the two lists.
                if (data.id != 0L) {
                    "/app/DramaDetailActivity"
                        .withParams("dramaId", data.id)
                        .withParams("sourceType", data.sourceType)
                        .withParams("exposedTypeFrom", "20")
                        .navigation()
                } else {
                    o.i("短剧id为空")
                }
            }
        }
    }
}
