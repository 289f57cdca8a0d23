/*
 * Writes one line per drama in the result to a log builder: csjBuilder for CSJ, otherBuilder for
 * any other source. Numbering starts at dramaNo.
 */
package com.zalrotia.hlvideo.drama

import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.DramaResultData
import kotlinx.coroutines.CoroutineScope

/**
 * Appends a description line for every drama in the result to the builder matching the source type.
 */
class DramaManagerUploadDramaOnSuccessClosure1x2(
    private val resultData: DramaResultData?,
    private val sourceType: String?,
    private val csjBuilder: StringBuilder,
    private val otherBuilder: StringBuilder,
    private val dramaNo: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The sequence number is index + dramaNo, so dramaNo 11 numbers the first item 11. Each
        // element is cast to DramaBean, and any other type throws ClassCastException.
        resultData?.resultList?.forEachIndexed { index, stageBean ->
            val info = "短剧序号：${index + dramaNo},短剧id:${(stageBean as DramaBean).id}, 名称:${stageBean.title}, 类别:${stageBean.type}, 总集数:${stageBean.total}, 状态:${stageBean.status}, 封面:${stageBean.coverImage}"
            if (sourceType == DramaManager.SOURCE_TYPE_CSJ) {
                csjBuilder.append(info).append("\n")
            } else {
                otherBuilder.append(info).append("\n")
            }
        }
    }
}
