/*
 * Holds one video tab's data and converts it into a SlidingTabLayout.SlidingTabBean, picking
 * title, icon or both by showType.
 */
package com.xy.vest.bean

import com.cyvozo.component.view.SlidingTabLayout

class HlHomeVideoTabBean {
    var thirdKeywords: String? = null
    var id: Int? = null
    var title: String? = null
    var showType: Int? = null
    var videoSourceCode: String? = null
    var weight: String? = null
    var icon: String? = null
    var drawAdFlag: String? = null
    var styleCode: String? = null

    fun toSlidingTabBean(): SlidingTabLayout.SlidingTabBean {
        val bean = SlidingTabLayout.SlidingTabBean()
        // A null id becomes the string "null" through toString().
        bean.id = this.id.toString()
        // trackName always gets the title, even for icon-only tabs.
        bean.trackName = this.title
        bean.businessCode = this.videoSourceCode
        // 1 gives text only, 2 gives icon only, 3 gives both; null or other values fall back to
        // text.
        when (showType) {
            1 -> {
                bean.title = this.title
            }

            2 -> {
                bean.leftIcon = this.icon
            }

            3 -> {
                bean.title = this.title
                bean.leftIcon = this.icon
            }

            else -> {
                bean.title = this.title
            }
        }
        return bean
    }
}
