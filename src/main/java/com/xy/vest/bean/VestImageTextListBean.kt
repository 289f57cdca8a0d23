package com.xy.vest.bean

/** 列表中的一行图文(每行两项) */
class VestImageTextListBean {
    var list: MutableList<VestImageTextBean> = mutableListOf()
}
