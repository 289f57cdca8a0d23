/*
 * Binds a DramaBean into a search result row, then recolours the row by its list position. convert
 * fills the content the same way as the common list binder, adds the description text and sends
 * taps to the detail route. applyUITextTheme then picks one of three colour themes from
 * adapterPosition modulo 3, so rows in a row cycle through red, blue and purple.
 */
package com.zalrotia.hlvideo.ui.search.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.zalrotia.common.databinding.ItemSearchResultVideoBinding
import com.zalrotia.common.ext.ellipsizeCut
import com.zalrotia.common.ext.isNull
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaBean
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.setUrlWidthHeight
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

import f.k.a.o

/**
 * 搜索页-结果
 */
class SearchResultItemBinder(val mLifecycleOwner: LifecycleOwner) :
    BaseBindingItemBinder<DramaBean, ItemSearchResultVideoBinding>() {
    override fun getLayoutId(): Int = R.layout.item_search_result_video

    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchResultVideoBinding>,
        data: DramaBean
    ) {
        holder.dataBinding?.apply {
            coverImage.loadImage(data.coverImage)
            roundCorner.setRadius(8f.dpToPx(), 0f, 0f, 8f.dpToPx())
            //左上角标
            ivLeftLabel.setUrlWidthHeight(data.leftLabelImg)
            //右上角标
            ivRightLabel.setUrlWidthHeight(data.rightLabelImg)
            ivLeftLabel.loadImage(data.leftLabelImg)
            ivRightLabel.loadImage(data.rightLabelImg)
            nameText.text = data.title?.ellipsizeCut(8)
            subtitleText.text = "${data.total}集全"
            infoText.text = data.type ?: "逆袭"
            // As in the common binder, clearing the tag image stops a recycled row from keeping an
            // earlier item's tag.
            val videoTag = data.videoTag
            if (videoTag != null) {
                imgDramaLabel.loadImage(videoTag)
            } else {
                imgDramaLabel.setImageDrawable(null)
            }
            // infoText shows the type only when it is non-blank and there is no video tag.
            // INVISIBLE keeps its layout space.
            infoText.visibility =
                if (data.type.isNullOrBlank().not() && data.videoTag.isNull()) View.VISIBLE else View.INVISIBLE
            // titleText holds the description, while the drama title goes into nameText.
            titleText.text = data.desc
            root.setSingleClick {
                // A zero id means there is no drama to open. exposedTypeFrom is "21" here, against
                // "20" in the common list.
                if (data.id != 0L) {
                    "/app/DramaDetailActivity".withParams("dramaId", data.id)
                        .withParams("sourceType", data.sourceType)
                        .withParams("exposedTypeFrom", "21").navigation()
                } else {
                    o.i("短剧id为空")
                }
            }
            // Arguments map by position, not by name: nameText becomes title, infoText becomes
            // type, titleText becomes desc, leftLabel becomes imgDramaGk, typeText becomes
            // tvLookContinue and rootLayout becomes bgView. adapterPosition counts every item, ads
            // included, so a drama row's theme depends on how many items sit above it.
            applyUITextTheme(
                holder.adapterPosition,
                nameText,
                infoText,
                titleText,
                leftLabel,
                typeText,
                rootLayout
            )
        }

    }

    /**
     * Each branch styles all six views it is given, so a recycled row takes on the new row's
     * theme. A null argument just skips that view.
     */
    private fun applyUITextTheme(
        pos: Int,
        title: TextView?,
        type: TextView?,
        desc: TextView?,
        imgDramaGk: ImageView?,
        tvLookContinue: TextView?,
        bgView: View?,
    ) {
        // For example, position 4 gives 4 % 3 = 1, the blue theme. If adapterPosition is -1, which
        // RecyclerView returns when the holder has no position, Kotlin's % gives -1, no branch
        // matches and the views keep their earlier styling.
        when (pos % 3) {
            //红
            0 -> {
                // Within a theme, title, type and tvLookContinue share one main colour, while desc
                // gets a separate colour.
                val mainColor = Color.parseColor("#411817")
                if (null != title) {
                    title.setTextColor(mainColor)
                }
                if (null != type) {
                    type.setTextColor(mainColor)
                    type.setBackgroundResource(R.drawable.shape_feeff1_4)
                }
                if (null != desc) {
                    desc.setTextColor(Color.parseColor("#FF7E6161"))
                }
                if (null != imgDramaGk) {
                    // imgDramaGk switches to the style image numbered for this theme, from 1 to 3.
                    imgDramaGk.setImageResource(R.drawable.haolu_ic_gk_style1)
                }
                if (null != tvLookContinue) {
                    tvLookContinue.setTextColor(mainColor)
                }

                if (null != bgView) {
                    bgView.setBackgroundResource(R.drawable.shape_fff9f9_8)
                }
            }
            //蓝
            1 -> {
                val mainColor = Color.parseColor("#23424B")
                if (null != title) {
                    title.setTextColor(mainColor)
                }
                if (null != type) {
                    type.setTextColor(mainColor)
                    type.setBackgroundResource(R.drawable.shape_e9f2f3_4)
                }
                if (null != desc) {
                    desc.setTextColor(Color.parseColor("#FF748890"))
                }
                if (null != imgDramaGk) {
                    imgDramaGk.setImageResource(R.drawable.haolu_ic_gk_style2)
                }
                if (null != tvLookContinue) {
                    tvLookContinue.setTextColor(mainColor)
                }
                if (null != bgView) {
                    bgView.setBackgroundResource(R.drawable.shape_f7fbfc_8)
                }
            }
            //紫
            2 -> {
                // Purple theme with style 3 resources. Positions 2, 5, 8 and so on land here.
                val mainColor = Color.parseColor("#1C1C58")
                if (null != title) {
                    title.setTextColor(mainColor)
                }
                if (null != type) {
                    type.setTextColor(mainColor)
                    type.setBackgroundResource(R.drawable.shape_ededf5_4)
                }
                if (null != desc) {
                    desc.setTextColor(Color.parseColor("#FF74749B"))
                }
                if (null != imgDramaGk) {
                    imgDramaGk.setImageResource(R.drawable.haolu_ic_gk_style3)
                }
                if (null != tvLookContinue) {
                    tvLookContinue.setTextColor(mainColor)
                }
                if (null != bgView) {
                    bgView.setBackgroundResource(R.drawable.shape_f8f8fd_8)
                }
            }
        }
    }
}
