package com.cyvozo.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 多类型列表中以 DataBinding 布局显示一种数据的 ItemBinder
 */
abstract class XThemeBindingItemBinder<T, VB : ViewDataBinding> : BaseItemBinder<T, BaseDataBindingHolder<VB>>() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<VB> {
        val binding = DataBindingUtil.inflate<VB>(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        return BaseDataBindingHolder(binding.root)
    }
}
