/*
 * Fetches two article lists through the same request call, differing only in the argument passed,
 * and publishes each result to its own LiveData for observers.
 */
package com.xy.vest.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.xy.network.ext.request
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.bean.VestImageTextBean
import com.xy.vest.network.VestRequest

class VestReviewDramaInfoViewModel(application: Application) : VestBaseViewModel(application) {

    /**
     * Has no value until the first successful fetch, then is replaced wholesale each time.
     */
    var mHotArticleData = MutableLiveData<List<VestImageTextBean>>()
    var mVideoArticleData = MutableLiveData<List<VestImageTextBean>>()

    fun getHotArticleList() {
        // Only a success callback is supplied here.
        VestRequest.getArticleList("1").request(this, showLoading = false, successForData = {
            mHotArticleData.value = it
        })
    }

    fun getShortVideoArticleList() {
        VestRequest.getArticleList("2").request(this, showLoading = false, successForData = {
            mVideoArticleData.value = it
        })
    }

}
