package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.showcase.XThemeShowcaseAdapter
import com.xy.xframework.extensions.dpToPx

/**
 * 橱窗组件适配器
 */
class DefaultShowcaseAdapter<T : XThemeModuleBean>(
    lifecycleOwner: LifecycleOwner,
    spaceColumn: Int = 9.dpToPx(),
    paddingHorizontal: Int = 10.dpToPx(),
    trackParams: Map<String, Any> = mutableMapOf()
) : XThemeShowcaseAdapter<T>(
    lifecycleOwner,
    DefaultModuleListener(lifecycleOwner, trackParams),
    spaceColumn,
    paddingHorizontal
)
