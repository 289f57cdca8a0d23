/*
 * Handles the outcome of one page request in a paged drama upload sync for one source type. On
 * failure it logs and starts a retry coroutine that carries the source, page and retry count. On
 * success it uploads the page's items, starts a coroutine that handles the page from its start
 * offset, and then either starts the next-page request or, on the last page, records the sync time
 * and clears the in-progress flag. Each coroutine runs in a new Default-dispatcher scope, and none
 * of them is awaited.
 */
package com.zalrotia.hlvideo.drama

import android.util.Log
import com.zalrotia.common.ext.request
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.network.Request
import com.zalrotia.hlvideo.bean.DramaResultData
import com.zalrotia.hlvideo.drama.factory.IDramaFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DramaManagerUploadDramaClosure(
    val sourceType: String?,
    val page: Int,
    val retryCount: Int
) : IDramaFactory.IDramaCallback {

    override fun onError(code: Int, msg: String?) {
        Log.d(
            "DramaManager",
            "uploadDrama:$sourceType-$page request failed, retryCount = $retryCount, " +
                    "code = $code, msg = $msg"
        )
        // The current retryCount is passed on unchanged to the retry closure.
        CoroutineScope(Dispatchers.Default).launch(
            block = DramaManagerUploadDramaOnErrorClosure1x1(retryCount, sourceType, page)
        )
    }

    override fun onSuccess(resultData: DramaResultData?, info: Map<String, Any>?) {
        // A null result or list counts as zero items, so the final total can still be computed.
        val dramaSize = resultData?.resultList?.size ?: 0
        val hasMore = resultData?.hasMore
        Log.d(
            "DramaManager",
            "uploadDrama:$sourceType-$page request success, retryCount = $retryCount, " +
                    "dramaSize = $dramaSize, hasMore = $hasMore"
        )
        Request.uploadVideoData(resultData?.resultList)
            .request(successForData = DramaManagerUploadDramaOnSuccessClosure1x1())
        // Both builders start empty and are handed to the coroutine below.
        val sourceIdList = StringBuilder()
        val sourceNameList = StringBuilder()
        // Pages hold 10 items each
        val startIndex = page * 10
        // For example, page 3 gives startIndex 30.
        CoroutineScope(Dispatchers.Default).launch(
            block = DramaManagerUploadDramaOnSuccessClosure1x2(
                resultData, sourceType, sourceIdList, sourceNameList, startIndex
            )
        )

        if (resultData?.hasMore == true) {
            // Fetch the next page
            CoroutineScope(Dispatchers.Default).launch(
                block = DramaManagerUploadDramaOnSuccessClosure1x3(sourceType, page)
            )
        } else {
            // Pages are zero-based, so a last page 2 with 4 items gives totalPage 3 and totalCount
            // 24.
            val totalPage = page + 1
            val totalCount = page * 10 + dramaSize
            val result = "短剧数据同步成功:$sourceType, " +
                    "每页10条, 共${totalPage}页, 共${totalCount}条"
            Log.d(
                "DramaManager",
                "uploadDrama:$sourceType-$page request success, $result"
            )
            // The map is read, updated and assigned back so the DataStoreManager setter receives
            // the new entry.
            val uploadDramaTimeMap = DataStoreManager.uploadDramaTimeMap
            uploadDramaTimeMap[sourceType.orEmpty()] = System.currentTimeMillis()
            DataStoreManager.uploadDramaTimeMap = uploadDramaTimeMap
            // This flag is cleared only on the last page and not in onError.
            DramaManager.syncUpLoadingMap[sourceType] = false
        }
    }
}
