/*
 * Contract for list items that are parsed once, flagged, and keep their result and list position.
 */
package com.zalrotia.hlvideo.ui.chat.bean

interface ListAnalysisItem {
    // 是否已经解析过了
    var isAnalysis: Boolean

    // 解析完成后赋值到item数据中
    val analysisData: Any?

    // 需要解析的数据在集合中的位置
    var getAnalysisPosition: Int
}
