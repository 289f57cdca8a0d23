/*
 * Describes one home video channel and turns it into a SlidingTabLayout tab, where showType
 * decides whether the tab shows the title, the icon or both.
 */
package com.zalrotia.hlvideo.bean

import com.cyvozo.component.view.SlidingTabLayout

/**
 * 频道
 */
class HlHomeVideoTabBean {
    var videoSourceCode: String? = null
    var styleCode: String? = null
    var id: Int? = null
    var title: String? = null
    var icon: String? = null
    var weight: String? = null
    var thirdKeywords: String? = null
    var showType: Int? = null//1 文本 2图片 3文本+icon
    var drawAdFlag: String? = null

    fun toSlidingTabBean(): SlidingTabLayout.SlidingTabBean {
        val bean = SlidingTabLayout.SlidingTabBean()
        // A null id becomes the text "null", because Kotlin's toString on a nullable value returns
        // that string.
        bean.id = this.id.toString()
        bean.trackName = this.title
        bean.businessCode = videoSourceCode
        // A showType of 2 sets only the icon and leaves the title unset, and 3 sets both. Any
        // value of 1, null or anything else sets only the title.
        showType.let {
            if(it == 1){
                bean.title = title
            }
            else if(it == 2){
                bean.leftIcon = icon
            }
            else if(it == 3){
                bean.title = title
                bean.leftIcon = icon
            }
            else{
                bean.title = title
            }
        }

        return bean
    }
}
