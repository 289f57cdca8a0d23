package com.zalrotia.hlvideo.ui.chat.report

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Adapter基类
 */
abstract class BaseAdapter<T, D : ViewDataBinding>(
    layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseDataBindingHolder<D>>(layoutResId, data)
