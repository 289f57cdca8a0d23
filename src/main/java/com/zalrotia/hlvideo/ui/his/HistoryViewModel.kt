/*
 * Fetches one page of a favorites list or a history list and publishes each result through its own
 * LiveData. Both loaders read the shared mPageNum, stamp it on the returned bean, and set the
 * shared noMoreListData when a page is empty or short. Nothing here changes mPageNum or clears the
 * flag.
 */
package com.zalrotia.hlvideo.ui.his

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.common.ui.main.tab.TabViewModel
import com.zalrotia.hlvideo.bean.DramaHistoryBean

class HistoryViewModel(application: Application) : TabViewModel(application) {
    val mHistoryBean = MutableLiveData<DramaHistoryBean>()
    val mFavoriteBean = MutableLiveData<DramaHistoryBean>()

    var noMoreListData: Boolean = false
    var mPageNum = 1
    val pageSize = 100 //分页大小

    fun favoriteList() {
        // Captured before the request so the bean carries the page actually asked for.
        val pageNum = mPageNum
        Request.favoriteList(pageNum, pageSize)
            .request(this) {
                // A null result is dropped: no LiveData update, flag untouched.
                it?.let { bean ->
                    bean.pageNum = pageNum
                    // A short page also ends the list, e.g. 37 items against pageSize 100.
                    if (bean.list.isNullOrEmpty()) {
                        noMoreListData = true
                    } else bean.list?.let { list ->
                        if (list.size < pageSize) noMoreListData = true
                    }
                    mFavoriteBean.value = bean
                }
            }
    }

    fun getDramaHistoryList() {
        // Same page capture and end-of-list rules as favoriteList.
        val pageNum = mPageNum
        Request.getDramaHistoryList(pageNum, pageSize, null)
            .request(this) {
                it?.let { bean ->
                    bean.pageNum = pageNum
                    if (bean.list.isNullOrEmpty()) {
                        noMoreListData = true
                    } else bean.list?.let { list ->
                        if (list.size < pageSize) noMoreListData = true
                    }
                    mHistoryBean.value = bean
                }
            }
    }
}
