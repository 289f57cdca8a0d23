/*
 * Binds each list item into a data-binding row by setting it as the layout variable whose id is
 * beanId.
 */
package com.zalrotia.common.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

open class MBMvvmAdapter<T, BD : ViewDataBinding>(
    var beanId: Int,
    layoutId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseDataBindingHolder<BD>>(layoutId, data) {

    override fun convert(holder: BaseDataBindingHolder<BD>, item: T) {
        holder.dataBinding?.setVariable(beanId, item)
        // Flushes the binding at once so the row shows this item now rather than on the next
        // frame.
        holder.dataBinding?.executePendingBindings()
    }

}
