/*
 * Non-Parcelable wrapper holding a nullable list of DramaApiBean items.
 */
package com.xy.vest.bean

class DramaApiListBean {
    var list: List<DramaApiBean>? = null
}
