/*
 * An abstract list adapter base that fixes the view holder to a data-binding holder, so subclasses
 * bind each item through a typed binding D.
 */
package com.cyvozo.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class XThemeBaseAdapter<T, D : ViewDataBinding>(
    @LayoutRes layoutResId: Int, data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseDataBindingHolder<D>>(
    layoutResId, data
)
