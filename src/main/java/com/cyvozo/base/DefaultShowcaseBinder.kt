package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.component.showcase.XThemeShowcaseBinder
import com.xy.xframework.extensions.dpToPx

/**
 * 橱窗组件适配器
 */
open class DefaultShowcaseBinder<T : XThemeShowcaseBean>(
    lifecycleOwner: LifecycleOwner,
    spaceRow: Int = 9.dpToPx(),
    spaceColumn: Int = 9.dpToPx(),
    paddingHorizontal: Int = 10.dpToPx(),
    paddingTop: Int = 10.dpToPx(),
    trackParams: Map<String, Any> = mutableMapOf()
) : XThemeShowcaseBinder<T>(
    lifecycleOwner,
    DefaultModuleListener(lifecycleOwner, trackParams),
    spaceRow,
    spaceColumn,
    paddingHorizontal,
    paddingTop
)
