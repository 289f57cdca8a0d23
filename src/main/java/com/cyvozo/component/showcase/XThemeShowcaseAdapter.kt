/*
 * Binds showcase module items by passing each holder's position and the current data size to
 * convertModuleView. That shared function picks outer padding for the first and last items and a
 * column gap for the others. Its default outer padding is 9dp, while this adapter defaults to
 * 10dp.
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
import com.xy.xframework.extensions.dpToPx

open class XThemeShowcaseAdapter<T : XThemeModuleBean>(
    val lifecycleOwner: LifecycleOwner,
    val listener: ModuleListener,
    private val spaceColumn: Int = 9.dpToPx(),
    private val paddingHorizontal: Int = 10.dpToPx()
) : XThemeBaseAdapter<T, XthemeComponentShowcaseItemBinding>(R.layout.xtheme_component_showcase_item) {

    /**
     * Subclasses that override convert must call super, or the item is never sized or bound.
     */
    @CallSuper
    override fun convert(
        holder: BaseDataBindingHolder<XthemeComponentShowcaseItemBinding>, item: T
    ) {
        // The width returned by convertModuleView is not used here, and data.size is read at each
        // bind.
        convertModuleView(
            lifecycleOwner,
            holder.itemView,
            holder.layoutPosition,
            item,
            data.size,
            listener,
            spaceColumn,
            paddingHorizontal
        )
    }
}
