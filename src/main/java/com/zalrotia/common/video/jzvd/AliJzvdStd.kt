package com.zalrotia.common.video.jzvd

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.Jzvd

/**
 * 使用 JZMediaAliyun 内核的短剧播放器
 */
class AliJzvdStd : BaseJzvdStd {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 以普通（非全屏）模式设置播放地址
     */
    fun setUp(url: String?) {
        setUp(url, "", Jzvd.SCREEN_NORMAL, JZMediaAliyun::class.java)
    }
}
