package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.cyvozo.bean.XThemeKingKongModuleBean
import com.cyvozo.component.kingkong.XThemeKingKongBinder
import com.xy.xframework.extensions.dpToPx

/**
 * 金刚区组件适配器
 */
open class DefaultKingKongBinder<T : XThemeKingKongModuleBean>(
    lifecycleOwner: LifecycleOwner,
    paddingHorizontal: Int = 10.dpToPx(),
    paddingTop: Int = 10.dpToPx(),
    trackParams: Map<String, Any> = mutableMapOf()
) : XThemeKingKongBinder<T>(
    lifecycleOwner,
    DefaultModuleListener(lifecycleOwner, trackParams),
    paddingHorizontal,
    paddingTop
)
