/*
 * Implements IDramaFactory on top of the DJXSdk drama service. Each request method forwards its
 * arguments to the matching service call and logs the outcome. On error it passes the code and
 * message straight to the callback. On success the raw DJXDrama list goes through
 * convertDramaList, which builds DramaBean objects on a background dispatcher and hands them back
 * on the main thread. The request method then wraps them in a DramaResultData, adding a paging
 * flag where the call is paged.
 */
package com.zalrotia.hlvideo.drama.factory

import android.util.Log
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.zalrotia.common.ext.isNull
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.DramaResultData
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.toJsonString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CSJDramaFactory : IDramaFactory {
    val TAG = "CSJDramaFactory"

    /**
     * Runs in its own Default-dispatcher scope and calls block once. When dataList is null or
     * empty, block still runs, with an empty list. Entries for which DramaBean.newInstance returns
     * null are dropped, so the result can be shorter than the input.
     */
    private fun convertDramaList(dataList: List<DJXDrama>?, containKeyWord: String? = null, block: (List<DramaBean>) -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            val list = arrayListOf<DramaBean>()
            dataList?.takeIf {
                it.isNotEmpty()
            }?.forEach {
                // skip dramas whose title does not contain the keyword
                if (containKeyWord?.let { s -> it.title.contains(s) } == false) {
                    return@forEach
                }
                Log.d(TAG, "convertDramaList drama=${it}")

                val dramaBean = DramaBean.newInstance(it)

                dramaBean?.let {
                    list.add(it)
                    Log.d(TAG, "convertDramaList3 dramaBean=${it.toJsonString()}")
                }
            }

            // Switching back here means block, and the callback it calls, runs on the main thread
            // rather than on the Default worker.
            withContextMain {
                block(list)
            }

        }
    }

    override fun requestAllDrama(page: Int, count: Int, scope: CoroutineScope?, callback: IDramaFactory.IDramaCallback?) {
        Log.d(TAG, "requestAllDrama  page = $page, count = $count")
        // Because of the ?. call, a null service() means no request is made and callback is never
        // invoked.
        DJXSdk.service()?.requestAllDrama(page, count, true, object : com.bytedance.sdk.djx.IDJXService.IDJXDramaCallback {
            override fun onError(code: Int, msg: String?) {
                Log.d(TAG, "requestAllDrama request failed, code = $code, msg = $msg")
                callback?.onError(code, msg)
            }

            override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                Log.d(TAG, "requestAllDrama request success, drama size = ${dataList?.size}")

                convertDramaList(dataList){ beans ->
                    callback?.let {
                        val dramaResultData = DramaResultData().apply {
                            // hasMore compares the raw SDK page size, not the converted list, with
                            // count. With count 20, a page of 20 gives true and a page of 12 gives
                            // false, even if conversion dropped entries.
                            hasMore = (dataList?.size?:0) >= count
                            resultList = beans.toMutableList()
                        }
                        callback.onSuccess(dramaResultData, info)
                    }
                }

            }

        })
    }

    override fun requestDrama(dramaIds: List<Long>?, scope: CoroutineScope?, callback: IDramaFactory.IDramaCallback?) {
        Log.d(TAG, "requestDrama1 request, dramaIds = $dramaIds")
        DJXSdk.service().requestDrama(dramaIds, object : IDJXService.IDJXDramaCallback {
            override fun onError(code: Int, msg: String?) {
                Log.d(TAG, "requestDrama request failed, code = $code, msg = $msg")
                callback?.onError(code, msg)
            }

            override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                Log.d(TAG, "requestDrama request success, drama size = ${dataList?.size}")
                convertDramaList(dataList) { dramaList ->
                    callback?.let {
                        val dramaResultData = DramaResultData().apply {
                            // hasMore is not set, so it keeps whatever DramaResultData starts
                            // with; this id lookup is not paged.
                            resultList = dramaList.toMutableList()
                        }
                        callback.onSuccess(dramaResultData, info)
                    }
                }

            }
        })
    }

    override fun requestDramaByCategory(category: String?, page: Int, count: Int, scope: CoroutineScope?, callback: IDramaFactory.IDramaCallback?) {
        Log.d(TAG,"requestDramaByCategory1 request, category = $category,page = $page, count=$count")
        // A category that isNull reports as null falls back to the unfiltered listing with the
        // same page, count and callback.
        if (category.isNull()){
            requestAllDrama(page,count,scope,callback)
            return
        }
        DJXSdk.service().requestDramaByCategory(category, page, count, object : IDJXService.IDJXDramaCallback {
            override fun onError(code: Int, msg: String?) {
                Log.d(TAG, "requestDramaByCategory request failed, code = $code, msg = $msg")

                callback?.onError(code, msg)
            }

            override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                Log.d(TAG, "requestDramaByCategory request success, drama size = ${dataList?.size}")
                convertDramaList(dataList){ dramaList ->
                    callback?.let {
                        val dramaResultData = DramaResultData().apply {
                            this.hasMore = (dataList?.size?:0) >= count
                            resultList = dramaList.toMutableList()
                        }
                        callback.onSuccess(dramaResultData, info)
                    }
                }

            }
        })
    }

    override fun searchDrama(keyword: String?, isFuzzy: Boolean, page: Int, count: Int, scope: CoroutineScope?, callback: IDramaFactory.IDramaCallback?) {
        Log.d(TAG,"searchDrama1 request failed, keyword = $keyword, isFuzzy = $isFuzzy, page = $page, count = $count")
        DJXSdk.service().searchDrama(keyword, isFuzzy, page, count, object : IDJXService.IDJXDramaCallback {

            override fun onError(code: Int, msg: String?) {
                Log.d(TAG, "searchDrama request failed, code = $code, msg = $msg")
                callback?.onError(code, msg)
            }

            override fun onSuccess(dataList: MutableList<DJXDrama>?, info: MutableMap<String, Any>?) {
                Log.d(TAG, "searchDrama request success, drama size = ${dataList?.size}")

                // The keyword is applied twice: once by the service search and again as a title
                // filter in convertDramaList. Results whose title lacks the exact keyword are
                // removed even when isFuzzy is true.
                convertDramaList(dataList,keyword){ dramaList ->
                    callback?.let {
                        val dramaResultData = DramaResultData().apply {
                            // This counts the unfiltered SDK list, so a full page reports more
                            // results even when the title filter left fewer beans.
                            hasMore = (dataList?.size?:0) >= count
                            resultList = dramaList.toMutableList()
                        }
                        callback.onSuccess(dramaResultData, info)
                    }
                }
            }

        })
    }

    override fun requestDrama(dramaId: String?, scope: CoroutineScope?, callback: IDramaFactory.IDramaCallback?) {
        // A null or non-numeric id becomes 0L. For example, "123" requests [123], while "abc" or
        // null requests [0].
        requestDrama(arrayListOf(dramaId?.toLongOrNull()?:0L), scope, callback)
    }

}
