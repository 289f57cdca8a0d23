/*
 * Builds one mixed list for the VIP drama tab: an optional banner module, then the user's packs,
 * published through mPackList. getUserPackList requests packs only after the banner call answers,
 * so the banner comes first.
 */
package com.zalrotia.hlvideo.ui.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.common.ui.main.tab.TabViewModel
import com.zalrotia.hlvideo.bean.UILayoutStyle
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.ext.withContextIO

class SuperVipDramaViewModel  (application: Application) :
    TabViewModel(application) {
    /**
     * Mixes banner and pack items as Any, so observers must tell them apart by type.
     */
    var mPackList = MutableLiveData<List<Any>>()


    /**
     * Passes null on failure, so callers continue without a banner.
     */
    private fun getResourceBannerData(callback: ((XThemeBannerModuleBean?) -> Unit)? = null) {
        val response = Request.getModuleList("dramaVipPage")
        response.request(this, error = { callback?.invoke(null) }) {
            callback?.invoke(it?.bannerItem)
        }
    }


    fun getUserPackList() {
        val itemList = mutableListOf<Any>()
        getResourceBannerData() {
            it?.let {
                // Banners without images are dropped.
                if (it?.appResourceImageVoList.isNullOrEmpty().not()) {
                    itemList.add(it)
                }
            }



            val response = com.zalrotia.common.network.Request.getUserPackList()
            // On failure, posts just the banner or an empty list.
            response.request(this, error = { mPackList.postValue(itemList) }) {
                it.let {
                    it?.list?.let {
                        withContextIO {
                            it.forEachIndexed { index, bean ->
                                //设置UI类型
                                bean.uiStyle =
                                    when (index % 3) {  //index取模，获取UI类型
                                        0 -> UILayoutStyle.UI_STYLE_FIRST
                                        1 -> UILayoutStyle.UI_STYLE_SECOND
                                        2 -> UILayoutStyle.UI_STYLE_THIRD
                                        else -> UILayoutStyle.UI_STYLE_FIRST
                                    }

                                itemList.add(bean)
                            }
                            // postValue suits this IO context; a null pack list posts nothing.
                            mPackList.postValue(itemList)
                        }
                    }


                }
            }
        }
    }

}
