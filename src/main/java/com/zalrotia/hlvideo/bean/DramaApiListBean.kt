/*
 * Wrapper whose nullable list holds drama detail records; null is distinct from empty.
 */
package com.zalrotia.hlvideo.bean

class DramaApiListBean {
    var list: List<DramaApiBean>? = null
}
