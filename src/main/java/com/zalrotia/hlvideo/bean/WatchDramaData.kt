/*
 * Wraps a single nullable flag deciding whether ads are rendered.
 */
package com.zalrotia.hlvideo.bean

class WatchDramaData {
    // 0展示广告(默认)，1不展示
    var stopRenderAdFlag: Int? = null
}
