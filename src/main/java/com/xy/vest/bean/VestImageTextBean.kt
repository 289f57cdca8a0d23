package com.xy.vest.bean

/** 图文(文章/图集/海报, zApprove/getRandomList): 服务端的 id、标题、内容、图片、编码, 本地的阅读数和位置 */
class VestImageTextBean {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var image: String? = null
    var itemCode: String? = null
    var readCount: String? = null
    var layoutPosition: Int = 0
}
