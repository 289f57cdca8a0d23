/*
 * Loads the article list for category "6" and publishes it through mAtlasInfoData for observers.
 */
package com.xy.vest.ui.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.xy.network.ext.request
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.bean.VestImageTextBean
import com.xy.vest.network.VestRequest

class VestAtlasInfoViewModel(application: Application) : VestBaseViewModel(application) {

    var mAtlasInfoData: MutableLiveData<List<VestImageTextBean>> = MutableLiveData()

    /**
     * 获取图集资讯列表
     */
    fun getAtlasInfoList() {
        VestRequest.getArticleList("6").request(false) {
            // Each callback replaces the previous list rather than appending to it.
            mAtlasInfoData.value = it
        }
    }
}
