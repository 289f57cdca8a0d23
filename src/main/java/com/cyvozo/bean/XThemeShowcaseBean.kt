/*
 * Holds a showcase's layout and two module lists, and getTotalList merges them into one list of
 * copies, up items before down items. Each module is turned into a string with toJsonString and
 * parsed back with fastjson, so the results are new objects and edits to them leave the source
 * lists alone. A module is dropped when its string is null or blank or parsing throws, and each
 * kept copy has its imageUrl replaced by imageUrl2.
 */
package com.cyvozo.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.xy.common.ext.toJsonString

@Keep
open class XThemeShowcaseBean {//推荐位数据
    var layout: String? = null//VERTICAL布局:横滑;HORIZONTAL布局:竖滑
    var resourceShowType: String? = null//RESOURCE_IMAGE 图片 APP_IMAGE 应用
    var upAppResourceImageList: List<XThemeModuleBean>? = null
    var downAppResourceImageList: List<XThemeModuleBean>? = null

    fun getTotalList(): List<XThemeModuleBean> {
        val result = ArrayList<XThemeModuleBean>()
        upAppResourceImageList?.forEach {
            val xThemeAppBean = it.toJsonString()
                ?.let { it1 ->
                    try {
                        if (it1.isNotBlank()) JSON.parseObject(it1, object : TypeReference<XThemeModuleBean?>() {}) else null
                    } catch (e: Exception) {
                        null
                    }
                }
            if (null != xThemeAppBean) {
                // Overwrites even when imageUrl2 is null, so the copy then has no image URL.
                xThemeAppBean.imageUrl = xThemeAppBean.imageUrl2
                result.add(xThemeAppBean)
            }
        }
        downAppResourceImageList?.forEach {
            val xThemeAppBean = it.toJsonString()
                ?.let { it1 ->
                    try {
                        if (it1.isNotBlank()) JSON.parseObject(it1, object : TypeReference<XThemeModuleBean?>() {}) else null
                    } catch (e: Exception) {
                        null
                    }
                }
            if (null != xThemeAppBean) {
                xThemeAppBean.imageUrl = xThemeAppBean.imageUrl2
                result.add(xThemeAppBean)
            }
        }
        return result
    }
}
