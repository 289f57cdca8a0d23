package com.xy.vest.bean

/** 日记本: 名字、标识、创建时间、最新添加标记("0" 最新添加)和其中的日记 */
class VestDiaryListBean {
    var title: String? = null
    var dataId: String? = null
    var createTime: Long? = null
    var addTag: String? = null
    var detailList: MutableList<VestDiaryDetailListBean>? = null
}
