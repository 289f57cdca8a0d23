/*
 * Suspend function object that passes a fetched page's list through
 * ApiDramaFactory.convertDramaList and hands the converted items, with a has-more flag, to the
 * callback when one is set.
 */
package com.zalrotia.hlvideo.drama.factory

import com.zalrotia.hlvideo.bean.DramaApiListBean
import com.zalrotia.hlvideo.bean.DramaResultData

internal class ApiDramaFactorySearchDramaClosure2(
    private val callback: IDramaFactory.IDramaCallback?,
    private val count: Int
) : suspend (DramaApiListBean?) -> Unit {

    override suspend fun invoke(bean: DramaApiListBean?) {
        ApiDramaFactory.convertDramaList(
            dataList = bean?.list
        ) {
            callback?.let { call ->
                val resultData = DramaResultData()
                // A full page means more results may follow
                resultData.hasMore = (bean?.list?.size ?: 0) >= count
                resultData.resultList = it.toMutableList()
                call.onSuccess(resultData, null)
            }
        }
    }

}
