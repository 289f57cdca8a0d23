package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.component.banner.XThemeBannerBinder

/**
 * banner组件适配器
 */
open class DefaultBannerBinder<T : XThemeBannerModuleBean>(
    lifecycleOwner: LifecycleOwner, trackParams: Map<String, Any> = mutableMapOf()
) : XThemeBannerBinder<T>(
    lifecycleOwner, DefaultModuleListener(lifecycleOwner, trackParams)
)
