package com.xy.vest.ui.activity

import com.cyvozo.base.XThemeBindingItemBinder

/** 多类型列表中以 DataBinding 布局显示一种数据的 ItemBinder: 主题层的 [XThemeBindingItemBinder] */
typealias BaseBindingItemBinder<T, VB> = XThemeBindingItemBinder<T, VB>
