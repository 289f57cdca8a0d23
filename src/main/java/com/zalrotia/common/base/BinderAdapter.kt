/*
 * Declares a BaseBinderAdapter over an optional mutable list with load-more support.
 */
package com.zalrotia.common.base

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class BinderAdapter(var list: MutableList<Any>?=null ) : BaseBinderAdapter(list), LoadMoreModule
