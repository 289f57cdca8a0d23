/*
 * Bean for one banner page: two module lists, plus the view that the banner adapter shows.
 */
package com.cyvozo.component.base

import android.view.View
import com.cyvozo.bean.XThemeModuleBean

class XThemeBannerViewBean {
    var list1: MutableList<XThemeModuleBean> = mutableListOf()
    var list2: MutableList<XThemeModuleBean> = mutableListOf()
    var itemView: View? = null
}
