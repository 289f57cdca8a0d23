/*
 * Loads search-screen data into LiveData for observers. Recommendations come from the API and are
 * converted to drama beans before being posted, while search config is posted directly and a
 * failed config request calls finish().
 */
package com.zalrotia.hlvideo.ui.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.hlvideo.bean.DramaApiBean
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.SearchConfigBean
import com.zalrotia.hlvideo.drama.factory.ApiDramaFactory

open class SearchViewModel(application: Application) : MBBaseViewModel(application) {

    var mSearchConfigBean = MutableLiveData<SearchConfigBean>()
    var mRecommendListData: MutableLiveData<List<DramaBean>> = MutableLiveData()

    fun getRecommendList() {
        Request.getRecommendList().request(this) { dramas: List<DramaApiBean>? ->
            ApiDramaFactory.convertDramaList(dramas) { dramalist: List<DramaBean> ->
                mRecommendListData.value = dramalist
            }
        }
    }

    fun searchConfigData() {
        Request.searchConfigData().request(
            true,
            error = {
                finish()
            }
        ) {
            mSearchConfigBean.value = it
        }
    }
}
