package com.zalrotia.hlvideo.ui.chat.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ChatBlindBoxData : Serializable {
    //盲盒背景图
    var backImage: String? = null

    //盲盒按钮图
    var buttonImage: String? = null
    var desc: String? = null
    var id: Int? = null

    //盲盒名字
    var name: String? = null

    //盲盒主图
    var mainImage: String? = null

    //盲盒对应的奖品集合
    var goodsImgList: List<String>? = null

    //价格
    var rmbSalePrice: String? = null
    var rmbSalePriceMax: String? = null
    var rmbSalePriceMin: String? = null
}
