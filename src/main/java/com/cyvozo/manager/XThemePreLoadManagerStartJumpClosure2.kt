/*
 * Picks the start-jump target from a request result. Entries are filtered by
 * XThemePreLoadManager.isUsed, and only the first remaining one is considered. If its linkUrl is
 * not blank, its show time is recorded and a new bean is built that copies its link and preload
 * URLs. The callback always receives true, and the bean is null when the list is null or empty,
 * when no entry passes the filter, or when the first link is blank.
 */
package com.cyvozo.manager

import com.alibaba.fastjson.JSON
import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.ext.debugLog
import kotlinx.coroutines.GlobalScope

class XThemePreLoadManagerStartJumpClosure2(
    private val callback: ((Boolean, XThemeStartJumpBean?) -> Unit)?
) : suspend (MutableList<XThemeStartJumpBean>?) -> Unit {

    override suspend fun invoke(list: MutableList<XThemeStartJumpBean>?) {
        var xThemeStartJumpBean: XThemeStartJumpBean? = null

        if (list.isNullOrEmpty().not()) {
            debugLog("dataList = " + JSON.toJSONString(list), "startJump")

            val dataList = mutableListOf<XThemeStartJumpBean>()

            list?.forEach {
                if(XThemePreLoadManager.isUsed(it)){
                    dataList.add(it)
                }
            }

            if (dataList.isNotEmpty()) {
                val jumpUrl = dataList[0].linkUrl
                if (jumpUrl.isNullOrBlank().not()) {

                    // 记录本次展示时间
                    GlobalScope.launchIOCatch {
                        XThemeDataStoreManager.startJumpShowTimeList = XThemeDataStoreManager.startJumpShowTimeList.apply {
                            put(dataList[0].id ?: "", System.currentTimeMillis())
                        }
                    }

                    debugLog("jumpUrl = $jumpUrl", "startJump")
                    xThemeStartJumpBean = XThemeStartJumpBean()
                    xThemeStartJumpBean.linkUrl = jumpUrl
                    xThemeStartJumpBean.preloadImgUrl = dataList[0].preloadImgUrl
                    xThemeStartJumpBean.preloadVideoUrl = dataList[0].preloadVideoUrl
                }
            }
        }

        callback?.invoke(true, xThemeStartJumpBean)
    }
}
