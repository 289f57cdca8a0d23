/*
 * Immutable holder for optional bannerItem, kingKongItem and indexShowcaseItem modules; each
 * defaults to null.
 */
package com.xy.vest.bean

import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.bean.XThemeKingKongModuleBean
import com.cyvozo.bean.XThemeShowcaseBean

class ModuleResourceData(val bannerItem: XThemeBannerModuleBean? = null, val kingKongItem: XThemeKingKongModuleBean? = null, val indexShowcaseItem: XThemeShowcaseBean? = null)
