/*
 * Holds non-null Int switches for splash, half-screen, list and pause ads; each starts at 1.
 */
package com.zalrotia.common.bean

import androidx.annotation.Keep

@Keep
class AdEnableConfig {
    //开屏首次是否展示
    var splashFirstFlag = 1
    //开屏二次是否展示
    var splashTwiceFlag =1
    //半屏是否启用展示
    var halfScreenAdFlag=1
    //列表流信息流是否启用
    var listInfoAdFlag =1
    //视频流暂停广告是否启用
    var videoPauseAdFlag =1


}
