package com.xy.vest.base

import com.xy.vest.ui.activity.BaseBindingItemBinder

/** 过审包列表以 DataBinding 布局显示一种数据的 ItemBinder (与 [BaseBindingItemBinder] 同一个类) */
typealias VestBaseBindingItemBinder<T, VB> = BaseBindingItemBinder<T, VB>
