/*
 * Replaces an item already in the adapter's data, found by equals, with the given one.
 */
package com.xy.xframework.extensions

import com.chad.library.adapter.base.BaseBinderAdapter

/**
 * 更新adapter中的item
 */
fun <T : Any> BaseBinderAdapter.mNotifyItemChangedIfItemExist(item: T) {
    data.indexOf(item).let {
        if (it >= 0) {
            setData(it, item)
        }
    }
}
