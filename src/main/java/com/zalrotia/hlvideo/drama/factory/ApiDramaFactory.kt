/*
 * Supplies drama lists to the IDramaFactory contract from the remote video API. The list, category
 * and search calls each send a paged request and pass the raw items to convertDramaList, which
 * filters and maps them on a background coroutine and then hands them to a block that fills the
 * callback. A failed request goes straight to onError. Lookups by id send no request and return
 * bare beans tagged as API source.
 */
package com.zalrotia.hlvideo.drama.factory

import android.util.Log
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.hlvideo.bean.DramaApiBean
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.DramaResultData
import com.zalrotia.hlvideo.drama.DramaManager
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.toJsonString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApiDramaFactory : IDramaFactory {
    private val TAG = "ApiDramaFactory"
    override fun requestAllDrama(
        page: Int,
        count: Int,
        scope: CoroutineScope?,
        callback: IDramaFactory.IDramaCallback?,
    ) {
        Log.d(TAG, "requestAllDrama  page = $page, count = $count")
        // When the error carries no code, -100 is reported instead; with a null callback both
        // outcomes are dropped.
        Request.getCategoryVideoList(page, count).request(successForData = {
            val listData = it?.list
            convertDramaList(listData) {
                callback?.onSuccess(DramaResultData().apply {
                    // hasMore uses the raw item count before convertDramaList drops unavailable
                    // entries: with count 20 and 20 items of which 3 are unavailable, hasMore is
                    // true while resultList holds 17.
                    this.hasMore = (listData?.size ?: 0) >= count
                    this.resultList = it.toMutableList()
                }, null)
            }
        }, error = {
            callback?.onError(it.code ?: -100, it.msg)
        })
    }

    override fun requestDrama(
        dramaIds: List<Long>?,
        scope: CoroutineScope?,
        callback: IDramaFactory.IDramaCallback?,
    ) {
        Log.d(TAG, "requestDrama1 request, dramaIds = $dramaIds")
        // The API source has no list-by-id call: each drama starts from its id and is filled in by
        // the detail call (videoDetailsV4) that the caller makes next.
        val dramas = dramaIds.orEmpty().filter { it != 0L }.map { id ->
            DramaBean().apply {
                this.id = id
                this.sourceType = DramaManager.SOURCE_TYPE_API
            }
        }
        // Zero ids were filtered out, so a null, empty or all-zero list still succeeds with an
        // empty result; this callback runs at once on the calling thread, while the paged calls
        // answer later from convertDramaList.
        callback?.onSuccess(DramaResultData().apply { this.resultList = dramas.toMutableList() }, null)
    }

    override fun requestDramaByCategory(
        category: String?,
        page: Int,
        count: Int,
        scope: CoroutineScope?,
        callback: IDramaFactory.IDramaCallback?,
    ) {
        Log.d(TAG, "requestDramaByCategory1 request, category = $category,page = $page, count=$count")
        // Same flow as requestAllDrama, with the category passed to the request as well.
        Request.getCategoryVideoList(page, count, category).request(successForData = {
            val listData = it?.list
            convertDramaList(listData) {
                callback?.onSuccess(DramaResultData().apply {
                    this.hasMore = (listData?.size ?: 0) >= count
                    this.resultList = it.toMutableList()
                }, null)
            }
        }, error = {
            callback?.onError(it.code ?: -100, it.msg)
        })
    }


    override fun searchDrama(
        keyword: String?,
        isFuzzy: Boolean,
        page: Int,
        count: Int,
        scope: CoroutineScope?,
        callback: IDramaFactory.IDramaCallback?,
    ) {
        Log.d(TAG, "searchDrama1 request failed, keyword = $keyword, isFuzzy = $isFuzzy, page = $page, count = $count")

        // The keyword filtering is left to the server; convertDramaList gets no containKeyWord, so
        // every available item returned is kept.
        Request.searchVideoList(page, count, keyword).request(successForData = {
            val listData = it?.list
            convertDramaList(listData) {
                callback?.onSuccess(DramaResultData().apply {
                    this.hasMore = (listData?.size ?: 0) >= count
                    this.resultList = it.toMutableList()
                }, null)
            }
        }, error = {
            callback?.onError(it.code ?: -100, it.msg)
        })
    }

    override fun requestDrama(dramaId: String?, scope: CoroutineScope?, callback: IDramaFactory.IDramaCallback?) {
        // A null or non-numeric id turns into 0, which the list overload filters out, giving
        // success with an empty list rather than an error.
        requestDrama(arrayListOf(dramaId?.toLongOrNull() ?: 0L), scope, callback)
    }

    companion object {
        /**
         * With containKeyWord set, only items whose videoTitle contains it are kept, and a null
         * title never matches; items failing isAvailable are skipped.
         */
        fun convertDramaList(dataList: List<DramaApiBean>?, containKeyWord: String? = null, block: (list: List<DramaBean>) -> Unit) {
            // A fresh scope is made per call and is not bound to the caller's scope, so cancelling
            // the caller does not stop it.
            CoroutineScope(Dispatchers.Default).launch {
                val resultList = mutableListOf<DramaBean>()
                dataList?.forEach {
                    if (containKeyWord == null || (it.videoTitle?.contains(containKeyWord) == true)) {
                        Log.d("ApiDramaFactory", "convertDramaList drama=$it")
                        if (it.isAvailable) {
                            val drama = DramaBean().apply {
                                // A missing or non-numeric videoId gives id 0.
                                this.id = it.videoId?.toLongOrNull() ?: 0
                                this.mergeApiBean(it)
                            }
                            resultList.add(drama)
                            Log.d("ApiDramaFactory", "convertDramaList3 dramaBean=${drama.toJsonString()}")
                        }
                    }
                }
                // block runs only once, after the whole list is built.
                withContextMain {
                    block(resultList)
                }
            }
        }
    }
}
