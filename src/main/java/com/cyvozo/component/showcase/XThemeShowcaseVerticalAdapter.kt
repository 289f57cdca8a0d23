/*
 * Binds each module item into the showcase row layout: it sets the row's top spacing, sizes the
 * root view to the item width at the aspect ratio taken from imageUrl, then passes the view, item,
 * listener and width to initConvertView.
 */
package com.cyvozo.component.showcase

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseItemBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.layoutWidthHeight
import com.cyvozo.ext.paddingTop
import com.xy.xframework.extensions.dpToPx

/*
 *
 * ****************************************************************
 * <p>
 * Description:
 * 商品橱窗适配器
 *
 *
 */
class XThemeShowcaseVerticalAdapter(
    val lifecycleOwner: LifecycleOwner,
    val listener: ModuleListener,
    private val spaceRow: Int = 9.dpToPx(),
    private val itemWidth: Int = 0
) : XThemeBaseAdapter<XThemeModuleBean, XthemeComponentShowcaseItemBinding>(
    R.layout.xtheme_component_showcase_item
){
    @CallSuper
    override fun convert(
        holder: BaseDataBindingHolder<XthemeComponentShowcaseItemBinding>,
        item: XThemeModuleBean
    ) {
        // Only rows after the first get spaceRow as top padding. Both branches set the padding
        // because holders are recycled.
        if (holder.layoutPosition >0){
            holder.itemView.paddingTop(spaceRow)
        }else{
            holder.itemView.paddingTop(0)
        }
        item.imageUrl?.let {data->
            val imageSize = data.decodeArray() ?: return@let
            // Sizing is skipped when either value is -1 or the width is 0; the zero check prevents
            // division by zero.
            if (imageSize[0] == -1 || imageSize[1] == -1 || imageSize[0] == 0) return@let
            // Integer math keeps the aspect ratio; 600x400 with itemWidth 300 gives 400*300/600 =
            // 200.
            val height = imageSize[1] * itemWidth / imageSize[0]
            holder.dataBinding?.clRoot?.layoutWidthHeight(itemWidth, height)
        }
        initConvertView(lifecycleOwner, holder.itemView, item, listener, itemWidth)
    }
}
