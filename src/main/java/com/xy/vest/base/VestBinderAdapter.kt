package com.xy.vest.base

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/** 过审包多类型列表的适配器 */
class VestBinderAdapter(var list: MutableList<Any>? = null) : BaseBinderAdapter(list), LoadMoreModule
