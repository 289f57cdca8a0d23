/*
 * Wraps a nullable mutable list of UserVideoPremiumPackList entries.
 */
package com.zalrotia.hlvideo.bean

class SuperVipDramaListBean {
    var list: MutableList<UserVideoPremiumPackList>? = null
}
